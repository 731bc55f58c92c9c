/*
 * Holds a showRate double, a name, a code and an int id, and implements Parcelable so an instance
 * can pass through an Android Parcel. writeToParcel flattens the four fields, and the Parcel
 * constructor, called by CREATOR, rebuilds them.
 */
package com.garrilix.yundong.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JLControlBean implements Parcelable {
    public double showRate;

    public String name;

    public String code;

    public int id;

    public JLControlBean(){

    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getShowRate() {
        return showRate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowRate(double showRate) {
        this.showRate = showRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is showRate, code, name, id, which differs from the field declaration
        // order. The Parcel constructor reads in this same order, so the two must change together;
        // otherwise code and name would swap on the way back.
        dest.writeDouble(showRate);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeInt(id);
    }

    public JLControlBean(Parcel in) {
        showRate = in.readDouble();
        code = in.readString();
        name = in.readString();
        id = in.readInt();
    }

    public static final Parcelable.Creator<JLControlBean> CREATOR = new Parcelable.Creator<JLControlBean>() {
        @Override
        public JLControlBean createFromParcel(Parcel source) {
            return new JLControlBean(source);
        }

        @Override
        public JLControlBean[] newArray(int size) {
            return new JLControlBean[size];
        }
    };
}
