/*
 * Carries one lottery result and moves it between Android components as a Parcelable.
 * writeToParcel writes fifteen fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The parcel holds no field names, so the two
 * sequences must change together, or later values are read into the wrong fields. The no-argument
 * constructor builds an empty instance for callers that fill fields through setters.
 */
package com.garrilix.yundong.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleLotteryResultData implements Parcelable {
    public String id;
    public int grt;
    public int art;
    public int gold;
    public String link;
    public String type;
    public String did;
    public boolean isBox;
    public int boxPosition;
    public String ad_gold;
    public String wtimes;

    public String taskid;//任务ID
    public int gvt;
    public int avt;
    public int apt;

    /**
     * Reads each value in exactly the order writeToParcel wrote it. For example, reading type
     * before link would swap those two strings, and a misplaced readInt would shift every value
     * after it.
     */
    public CircleLotteryResultData(Parcel in) {
        id = in.readString();
        grt = in.readInt();
        art = in.readInt();
        gold = in.readInt();
        link = in.readString();
        type = in.readString();
        did = in.readString();
        // The boolean travels as one byte: writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        isBox = in.readByte() != 0;
        boxPosition = in.readInt();
        ad_gold = in.readString();
        wtimes = in.readString();
        taskid = in.readString();
        gvt = in.readInt();
        avt = in.readInt();
        apt = in.readInt();
    }

    /**
     * Android rebuilds instances from a parcel through this static field. newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<CircleLotteryResultData> CREATOR = new Creator<CircleLotteryResultData>() {
        @Override
        public CircleLotteryResultData createFromParcel(Parcel in) {
            return new CircleLotteryResultData(in);
        }

        @Override
        public CircleLotteryResultData[] newArray(int size) {
            return new CircleLotteryResultData[size];
        }
    };

    public CircleLotteryResultData() {

    }

    /**
     * Returns ad_gold. The accessor name drops the underscore, as does setAdgold.
     */
    public String getAdgold() {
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

    public int getBoxPosition() {
        return boxPosition;
    }

    public String getDid() {
        return did;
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

    public String getId() {
        return id;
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

    public String getWtimes() {
        return wtimes;
    }

    public boolean isBox() {
        return isBox;
    }

    public void setAdgold(String adgold) {
        this.ad_gold = adgold;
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

    /**
     * Writes isBox; the setter is named setBox rather than setIsBox.
     */
    public void setBox(boolean box) {
        isBox = box;
    }

    public void setBoxPosition(int boxPosition) {
        this.boxPosition = boxPosition;
    }

    public void setDid(String did) {
        this.did = did;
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

    public void setId(String id) {
        this.id = id;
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

    public void setWtimes(String wtimes) {
        this.wtimes = wtimes;
    }

    /**
     * Returns 0 because no field is a file descriptor needing special parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(grt);
        dest.writeInt(art);
        dest.writeInt(gold);
        dest.writeString(link);
        dest.writeString(type);
        dest.writeString(did);
        dest.writeByte((byte) (isBox ? 1 : 0));
        dest.writeInt(boxPosition);
        dest.writeString(ad_gold);
        dest.writeString(wtimes);
        dest.writeString(taskid);
        dest.writeInt(gvt);
        dest.writeInt(avt);
        dest.writeInt(apt);
    }
}
