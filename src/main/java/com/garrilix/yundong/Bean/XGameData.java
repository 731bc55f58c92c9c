/*
 * Holds one game entry. It implements Parcelable so it can be passed between Android components,
 * and Gson maps the JSON keys logo and onlinePlayerNum onto cover and onlines. The Parcel
 * constructor and writeToParcel must handle the six strings in the same order. CREATOR is what
 * Android uses to rebuild instances from a Parcel.
 */
package com.garrilix.yundong.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class XGameData implements Parcelable {
    public String id;
    public String vendor;
    public String name;
    public String url;
    /**
     * SerializedName makes Gson read and write this field under the key logo instead of cover.
     */
    @SerializedName("logo")
    public String cover;//封面图
    /**
     * SerializedName makes Gson read and write this field under the key onlinePlayerNum instead of
     * onlines.
     */
    @SerializedName("onlinePlayerNum")
    public String onlines;

    /**
     * Reads the fields in the same order that writeToParcel writes them. Adding or reordering a
     * field in only one of the two places shifts every later value.
     */
    public XGameData(Parcel source) {
        id = source.readString();
        vendor = source.readString();
        name = source.readString();
        url = source.readString();
        cover = source.readString();
        onlines = source.readString();
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOnlines() {
        return onlines;
    }

    public String getUrl() {
        return url;
    }

    public String getVendor() {
        return vendor;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlines(String onlines) {
        this.onlines = onlines;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (id, vendor, name, url, cover, onlines) must match the read order
        // in the Parcel constructor.
        dest.writeString(id);
        dest.writeString(vendor);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(cover);
        dest.writeString(onlines);

    }

    /**
     * Android looks up this public static CREATOR field to unparcel instances. createFromParcel
     * passes the source to the Parcel constructor, and newArray allocates a typed array.
     */
    public static final Parcelable.Creator<XGameData> CREATOR = new Creator<XGameData>() {
        @Override
        public XGameData[] newArray(int size) {
            return new XGameData[size];
        }

        @Override
        public XGameData createFromParcel(Parcel source) {
            return new XGameData(source);
        }
    };
}
