/*
 * Holds one app entry with its text, counts and photo list, and makes it Parcelable so it can go
 * into an Android Parcel, including as an element of GameCenterData's typed list. writeToParcel
 * and the Parcel constructor must handle the fourteen fields in exactly the same order and with
 * the same int or string call, because a Parcel stores values by position with no field names.
 * CREATOR is what the platform and GameCenterData use to rebuild instances.
 */
package com.garrilix.yundong.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GameAppData implements Parcelable {

    public String introduce;
    public int coinNum;
    public int id;
    public String appName;
    public int stars;
    public int cate;
    public String logo;
    public String apk;
    public String packageName;
    public String md5;
    public int downloads;
    public String content;
    public String fileSize;
    public List<String> photos;



    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getApk() {
        return apk;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: introduce, coinNum, id, appName, stars, cate, logo, apk,
        // packageName, md5, downloads, content, fileSize, photos. A new field must go at the
        // matching spot both here and in GameAppData(Parcel); otherwise every later read is
        // shifted and gets the wrong value or type.
        dest.writeString(this.introduce);
        dest.writeInt(this.coinNum);
        dest.writeInt(this.id);
        dest.writeString(this.appName);
        dest.writeInt(this.stars);
        dest.writeInt(this.cate);
        dest.writeString(this.logo);
        dest.writeString(this.apk);
        dest.writeString(this.packageName);
        dest.writeString(this.md5);
        dest.writeInt(this.downloads);
        dest.writeString(this.content);
        dest.writeString(this.fileSize);
        // writeStringList records a null list as a marker, and createStringArrayList turns it back
        // into null, so a missing photo list comes back as null rather than as an empty list.
        dest.writeStringList(this.photos);
    }

    /**
     * Leaves the ints at 0 and the strings and photos at null, for callers that fill the fields
     * afterwards.
     */
    public GameAppData() {
    }

    public GameAppData(Parcel in) {
        this.introduce = in.readString();
        this.coinNum = in.readInt();
        this.id = in.readInt();
        this.appName = in.readString();
        this.stars = in.readInt();
        this.cate = in.readInt();
        this.logo = in.readString();
        this.apk = in.readString();
        this.packageName = in.readString();
        this.md5 = in.readString();
        this.downloads = in.readInt();
        this.content = in.readString();
        this.fileSize = in.readString();
        this.photos = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, and newArray builds a
     * null-filled array of the requested size.
     */
    public static final Creator<GameAppData> CREATOR = new Creator<GameAppData>() {
        @Override
        public GameAppData createFromParcel(Parcel source) {
            return new GameAppData(source);
        }

        @Override
        public GameAppData[] newArray(int size) {
            return new GameAppData[size];
        }
    };
}
