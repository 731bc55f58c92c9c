/*
 * Carries five gift values, four strings and one double, and moves them between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor form a pair: one writes the fields in
 * a fixed order and the other reads them back in that same order. CREATOR calls that constructor
 * when the system rebuilds the object. The no-argument constructor and the setters serve code that
 * fills the fields one by one.
 */
package com.garrilix.yundong.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewUserGiftBean implements Parcelable {
    public String first_gift_gold;
    public String first_gift_money;
    public String second_gift_gold;
    public String second_gift_did;
    public double third_gift_money;

    public String getFirst_gift_gold() {
        return first_gift_gold;
    }

    public String getFirst_gift_money() {
        return first_gift_money;
    }

    public String getSecond_gift_did() {
        return second_gift_did;
    }

    public String getSecond_gift_gold() {
        return second_gift_gold;
    }

    public double getThird_gift_money() {
        return third_gift_money;
    }

    public void setFirst_gift_gold(String first_gift_gold) {
        this.first_gift_gold = first_gift_gold;
    }

    public void setFirst_gift_money(String first_gift_money) {
        this.first_gift_money = first_gift_money;
    }

    public void setSecond_gift_did(String second_gift_did) {
        this.second_gift_did = second_gift_did;
    }

    public void setSecond_gift_gold(String second_gift_gold) {
        this.second_gift_gold = second_gift_gold;
    }

    public void setThird_gift_money(double third_gift_money) {
        this.third_gift_money = third_gift_money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.first_gift_gold);
        dest.writeString(this.first_gift_money);
        dest.writeString(this.second_gift_gold);
        dest.writeString(this.second_gift_did);
        dest.writeDouble(this.third_gift_money);
    }

    public NewUserGiftBean() {
    }

    public NewUserGiftBean(Parcel in) {
        this.first_gift_gold = in.readString();
        this.first_gift_money = in.readString();
        this.second_gift_gold = in.readString();
        this.second_gift_did = in.readString();
        this.third_gift_money = in.readDouble();
    }

    public static final Parcelable.Creator<NewUserGiftBean> CREATOR = new Parcelable.Creator<NewUserGiftBean>() {
        @Override
        public NewUserGiftBean createFromParcel(Parcel source) {
            return new NewUserGiftBean(source);
        }

        @Override
        public NewUserGiftBean[] newArray(int size) {
            return new NewUserGiftBean[size];
        }
    };
}
