/*
 * Holds one flop result as thirteen public fields and implements Parcelable so it can cross an
 * Android Parcel. writeToParcel writes the fields one after another, the Parcel constructor reads
 * them back in the same sequence, and CREATOR calls that constructor and sizes arrays for the
 * framework. The no-argument constructor leaves Strings null and ints 0 for code that fills fields
 * through setters.
 */
package com.garrilix.yundong.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LuckyFlopInfoData implements Parcelable {

    public String type;
    public String link;
    public String dname;
    public int gold;
    public String taskid;
    public int wtimes;
    public String did;
    /**
     * ad_gold is a String while gold is an int, so the two amounts need converting before they can
     * be compared or summed.
     */
    public String ad_gold;
    public int art;
    public int grt;
    public int gvt;
    public int avt;
    public int apt;

    public LuckyFlopInfoData(){

    }

    public String getAd_gold() {
        return ad_gold;
    }

    public int getApt() {
        return apt;
    }

    public int getArt() {
        return art;
    }

    public int getAvt() {
        return avt;
    }

    public String getDid() {
        return did;
    }

    public String getDname() {
        return dname;
    }

    public int getGold() {
        return gold;
    }

    public int getGrt() {
        return grt;
    }

    public int getGvt() {
        return gvt;
    }

    public String getLink() {
        return link;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getType() {
        return type;
    }

    public int getWtimes() {
        return wtimes;
    }

    public void setAd_gold(String ad_gold) {
        this.ad_gold = ad_gold;
    }

    public void setApt(int apt) {
        this.apt = apt;
    }

    public void setArt(int art) {
        this.art = art;
    }

    public void setAvt(int avt) {
        this.avt = avt;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setGrt(int grt) {
        this.grt = grt;
    }

    public void setGvt(int gvt) {
        this.gvt = gvt;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWtimes(int wtimes) {
        this.wtimes = wtimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order follows declaration order exactly: type, link, dname, gold, taskid, wtimes,
        // did, ad_gold, art, grt, gvt, avt, apt. Parcel values carry no field names, so adding,
        // removing or reordering a field here without the same change in the Parcel constructor
        // shifts every later value. For example, gold would then be read from the slot holding
        // some other value.
        dest.writeString(this.type);
        dest.writeString(this.link);
        dest.writeString(this.dname);
        dest.writeInt(this.gold);
        dest.writeString(this.taskid);
        dest.writeInt(this.wtimes);
        dest.writeString(this.did);
        dest.writeString(this.ad_gold);
        dest.writeInt(this.art);
        dest.writeInt(this.grt);
        dest.writeInt(this.gvt);
        dest.writeInt(this.avt);
        dest.writeInt(this.apt);
    }

    /**
     * Each read must use the same type as the matching write: readString for the six Strings and
     * readInt for the seven ints. A null String written by writeString comes back as null.
     */
    public LuckyFlopInfoData(Parcel in) {
        this.type = in.readString();
        this.link = in.readString();
        this.dname = in.readString();
        this.gold = in.readInt();
        this.taskid = in.readString();
        this.wtimes = in.readInt();
        this.did = in.readString();
        this.ad_gold = in.readString();
        this.art = in.readInt();
        this.grt = in.readInt();
        this.gvt = in.readInt();
        this.avt = in.readInt();
        this.apt = in.readInt();
    }

    public static final Parcelable.Creator<LuckyFlopInfoData> CREATOR = new Parcelable.Creator<LuckyFlopInfoData>() {
        @Override
        public LuckyFlopInfoData createFromParcel(Parcel source) {
            return new LuckyFlopInfoData(source);
        }

        @Override
        public LuckyFlopInfoData[] newArray(int size) {
            return new LuckyFlopInfoData[size];
        }
    };
}
