/*
 * Groups three lists, for banners, apps and categories. Gson @SerializedName makes the JSON keys
 * banners, apps and cates fill appBanners, appLists and appCates, and the whole set is Parcelable.
 * Parcelling writes the three lists in that fixed order with writeTypedList and reads them back in
 * the same order with each element type's CREATOR, so GameAppData.CREATOR and the two nested
 * classes' CREATORs decide how elements are rebuilt. The accessor names differ from the field
 * names, for example getAppBanner for appBanners, but they read and write the same fields.
 */
package com.garrilix.yundong.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameCenterData implements Parcelable {

    @SerializedName("banners")
    public List<AppBannerBean> appBanners;
    @SerializedName("apps")
    public List<GameAppData> appLists;
    @SerializedName("cates")
    public List<AppCatesBean> appCates;

    public List<AppBannerBean> getAppBanner() {
        return appBanners;
    }

    public void setAppBanner(List<AppBannerBean> cfBanner) {
        this.appBanners = cfBanner;
    }

    public List<GameAppData> getAppLists() {
        return appLists;
    }

    public void setAppLists(List<GameAppData> cf_lists) {
        this.appLists = cf_lists;
    }

    public List<AppCatesBean> getAppCates() {
        return appCates;
    }

    public void setAppCates(List<AppCatesBean> cf_cate) {
        this.appCates = cf_cate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, and createTypedArrayList returns null for it, so an
        // absent section comes back from parcelling as null, not as an empty list.
        dest.writeTypedList(this.appBanners);
        dest.writeTypedList(this.appLists);
        dest.writeTypedList(this.appCates);
    }

    public GameCenterData() {
    }

    public GameCenterData(Parcel in) {
        // Reads must follow the write order banners, apps, cates, because swapping two lines would
        // hand one element type's bytes to another type's CREATOR.
        this.appBanners = in.createTypedArrayList(AppBannerBean.CREATOR);
        this.appLists = in.createTypedArrayList(GameAppData.CREATOR);
        this.appCates = in.createTypedArrayList(AppCatesBean.CREATOR);
    }

    public static final Creator<GameCenterData> CREATOR = new Creator<GameCenterData>() {
        @Override
        public GameCenterData createFromParcel(Parcel source) {
            return new GameCenterData(source);
        }

        @Override
        public GameCenterData[] newArray(int size) {
            return new GameCenterData[size];
        }
    };

    /**
     * A category entry with two ints and two strings, parcelled on its own so that it can sit
     * inside the outer typed list.
     */
    public static class AppCatesBean implements Parcelable {

        public int id;
        public int type;
        public String logo;
        public String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel order is id, type, name, logo, which differs from the field declaration
            // order. Only agreement with AppCatesBean(Parcel) matters, so keep these two methods
            // in step with each other rather than with the declarations.
            dest.writeInt(this.id);
            dest.writeInt(this.type);
            dest.writeString(this.name);
            dest.writeString(this.logo);
        }

        public AppCatesBean() {
        }

        public AppCatesBean(Parcel in) {
            this.id = in.readInt();
            this.type = in.readInt();
            this.name = in.readString();
            this.logo = in.readString();
        }

        public static final Creator<AppCatesBean> CREATOR = new Creator<AppCatesBean>() {
            @Override
            public AppCatesBean createFromParcel(Parcel source) {
                return new AppCatesBean(source);
            }

            @Override
            public AppCatesBean[] newArray(int size) {
                return new AppCatesBean[size];
            }
        };
    }

    /**
     * A banner entry of an id and a url string, parcelled as an int followed by a string in that
     * order.
     */
    public static class AppBannerBean implements Parcelable {

        public int id;
        public String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.url);
        }

        public AppBannerBean() {
        }

        public AppBannerBean(Parcel in) {
            this.id = in.readInt();
            this.url = in.readString();
        }

        public static final Creator<AppBannerBean> CREATOR = new Creator<AppBannerBean>() {
            @Override
            public AppBannerBean createFromParcel(Parcel source) {
                return new AppBannerBean(source);
            }

            @Override
            public AppBannerBean[] newArray(int size) {
                return new AppBannerBean[size];
            }
        };
    }

}
