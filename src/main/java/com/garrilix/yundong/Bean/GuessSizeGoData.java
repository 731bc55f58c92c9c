/*
 * Carries six string and eight int values and makes them Parcelable, so an instance can be put
 * into an Android Parcel and rebuilt through CREATOR. The same fourteen fields, with the same
 * types, appear in GIAnswerBean, so a result there can be copied here field by field before
 * parcelling. Getters and setters touch the public fields directly. Of the two constructors, only
 * the Parcel one fills fields, and the empty one leaves ints at 0 and strings at null.
 */
package com.garrilix.yundong.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 炸金蛋 进入游戏页面的数据
 */
public class GuessSizeGoData implements Parcelable {

    public String type;
    public String link;
    public String dname;
    public int gold;
    public String taskid;
    public int wtimes;
    public String did;
    public String ad_gold;
    public int art;
    public int grt;
    public int gvt;
    public int avt;
    public int apt;
    public int ert;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public int getWtimes() {
        return wtimes;
    }

    public void setWtimes(int wtimes) {
        this.wtimes = wtimes;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getAd_gold() {
        return ad_gold;
    }

    public void setAd_gold(String ad_gold) {
        this.ad_gold = ad_gold;
    }

    public int getArt() {
        return art;
    }

    public void setArt(int art) {
        this.art = art;
    }

    public int getGrt() {
        return grt;
    }

    public void setGrt(int grt) {
        this.grt = grt;
    }

    public int getGvt() {
        return gvt;
    }

    public void setGvt(int gvt) {
        this.gvt = gvt;
    }

    public int getAvt() {
        return avt;
    }

    public void setAvt(int avt) {
        this.avt = avt;
    }

    public int getApt() {
        return apt;
    }

    public void setApt(int apt) {
        this.apt = apt;
    }

    public int getErt() {
        return ert;
    }

    public void setErt(int ert) {
        this.ert = ert;
    }


    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format: type, link, dname, gold, taskid, wtimes, did, ad_gold,
        // then art, grt, gvt, avt, apt, ert. GuessSizeGoData(Parcel) must read the same sequence
        // with the same readString or readInt calls, since a Parcel keeps no field names and a
        // shifted read returns the wrong value or type.
        dest.writeString(this.type);
        dest.writeString(this.link);
        dest.writeString(this.dname);
        dest.writeInt(this.gold);
        dest.writeString(this.taskid);
        dest.writeInt(this.wtimes);
        dest.writeString(this.did);
        // ad_gold travels as a string while gold travels as an int, so changing either field's
        // type needs this method and the Parcel constructor updated together.
        dest.writeString(this.ad_gold);
        dest.writeInt(this.art);
        dest.writeInt(this.grt);
        dest.writeInt(this.gvt);
        dest.writeInt(this.avt);
        dest.writeInt(this.apt);
        dest.writeInt(this.ert);
    }

    public GuessSizeGoData() {
    }

    public GuessSizeGoData(Parcel in) {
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
        this.ert = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild instances, and newArray returns an array
     * of nulls of the given size.
     */
    public static final Creator<GuessSizeGoData> CREATOR = new Creator<GuessSizeGoData>() {
        @Override
        public GuessSizeGoData createFromParcel(Parcel source) {
            return new GuessSizeGoData(source);
        }

        @Override
        public GuessSizeGoData[] newArray(int size) {
            return new GuessSizeGoData[size];
        }
    };
}
