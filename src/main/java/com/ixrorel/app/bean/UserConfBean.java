/*
 * Holds a user's configuration in two forms: Gson fills the fields from the JSON keys named by
 * @SerializedName, and the Parcelable methods let the object travel inside an Intent or Bundle.
 * The nested PushConfBean and StaticItemsBean are Parcelable as well, so the outer writeToParcel
 * can pass them to writeParcelable and writeTypedList. The Parcel constructor rebuilds them
 * through their own CREATOR or class loader. In every class here, the Parcel constructor must read
 * fields in exactly the order that writeToParcel writes them.
 */
package com.ixrorel.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrorel.app.library.bean.UserTagBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserConfBean implements Parcelable {

    /**
     * Keys absent from the JSON leave fields at their Java defaults: null for objects and lists,
     * and 0 for ints. Callers of the getters must therefore handle null.
     */
    @SerializedName("pushConf")
    private PushConfBean pushConf;
    @SerializedName("staticItems")
    private List<StaticItemsBean> staticItems;
    @SerializedName("likeTagsCount")
    private int likeTagsCount;

    @SerializedName("realNameVerify")
    private int realNameVerify;

    @SerializedName("realNameVerifyRecord")
    private RealNameVerifyBean realNameVerifyRecord;

    @SerializedName("likeTags")
    private List<UserTagBean> likeTags;




    /**
     * Reads in the order that writeToParcel writes: pushConf, staticItems, likeTagsCount,
     * realNameVerify, likeTags, realNameVerifyRecord. This is not the field declaration order,
     * since realNameVerifyRecord is declared before likeTags. Changing the order on one side only
     * shifts every later read and yields wrong values.
     */
    protected UserConfBean(Parcel in) {
        pushConf = in.readParcelable(PushConfBean.class.getClassLoader());
        // A list written as null is read back as null, not as an empty list. An empty list is read
        // back as an empty list.
        staticItems = in.createTypedArrayList(StaticItemsBean.CREATOR);
        likeTagsCount = in.readInt();
        realNameVerify = in.readInt();
        likeTags = in.createTypedArrayList(UserTagBean.CREATOR);
        realNameVerifyRecord = in.readParcelable(RealNameVerifyBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its contents, so readParcelable
        // can find the matching CREATOR. A null pushConf is written as a null marker and is read
        // back as null.
        dest.writeParcelable(pushConf, flags);
        // writeTypedList writes a length and then each element's own writeToParcel output. A null
        // list is written as length -1.
        dest.writeTypedList(staticItems);
        dest.writeInt(likeTagsCount);
        dest.writeInt(realNameVerify);
        dest.writeTypedList(likeTags);
        dest.writeParcelable(realNameVerifyRecord, flags);
    }


    public int getLikeTagsCount() {
        return likeTagsCount;
    }


    public RealNameVerifyBean getRealNameVerifyRecord() {
        return realNameVerifyRecord;
    }

    public void setRealNameVerifyRecord(RealNameVerifyBean realNameVerifyRecord) {
        this.realNameVerifyRecord = realNameVerifyRecord;
    }

    public int getRealNameVerify() {
        return realNameVerify;
    }

    public void setRealNameVerify(int realNameVerify) {
        this.realNameVerify = realNameVerify;
    }

    public void setLikeTagsCount(int likeTagsCount) {
        this.likeTagsCount = likeTagsCount;
    }




    public List<UserTagBean> getLikeTags() {
        return likeTags;
    }

    public void setLikeTags(List<UserTagBean> likeTags) {
        this.likeTags = likeTags;
    }

    public PushConfBean getPushConf() {
        return pushConf;
    }

    public void setPushConf(PushConfBean pushConf) {
        this.pushConf = pushConf;
    }

    public List<StaticItemsBean> getStaticItems() {
        return staticItems;
    }

    public void setStaticItems(List<StaticItemsBean> staticItems) {
        this.staticItems = staticItems;
    }


    /**
     * 0 means that none of the written contents are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling. newArray
     * sizes the arrays used for Parcel array reads.
     */
    public static final Creator<UserConfBean> CREATOR = new Creator<UserConfBean>(){
        @Override
        public UserConfBean createFromParcel(Parcel source) {
            return new UserConfBean(source);
        }

        @Override
        public UserConfBean[] newArray(int size) {
            return new UserConfBean[size];
        }
    };

    /**
     * Holds push settings as a user id and three flags. They are parcelled as one string followed
     * by three bytes.
     */
    public static class PushConfBean  implements Parcelable {

        @SerializedName("userId")
        private String userId;
        @SerializedName("frequency")
        private boolean frequency;
        @SerializedName("onOff")
        private boolean onOff;
        @SerializedName("trend")
        private boolean trend;


        protected PushConfBean(Parcel in) {
            userId = in.readString();
            // Each boolean travels as one byte, 1 for true and 0 for false, in the order
            // frequency, onOff, trend. Any nonzero byte reads back as true.
            frequency = in.readByte() != 0;
            onOff = in.readByte() != 0;
            trend = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeByte((byte) (frequency ? 1 : 0));
            dest.writeByte((byte) (onOff ? 1 : 0));
            dest.writeByte((byte) (trend ? 1 : 0));
        }


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isFrequency() {
            return frequency;
        }

        public void setFrequency(boolean frequency) {
            this.frequency = frequency;
        }

        public boolean isOnOff() {
            return onOff;
        }

        public void setOnOff(boolean onOff) {
            this.onOff = onOff;
        }

        public boolean isTrend() {
            return trend;
        }

        public void setTrend(boolean trend) {
            this.trend = trend;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PushConfBean> CREATOR = new Creator<PushConfBean>() {
            @Override
            public PushConfBean createFromParcel(Parcel in) {
                return new PushConfBean(in);
            }

            @Override
            public PushConfBean[] newArray(int size) {
                return new PushConfBean[size];
            }
        };
    }

    /**
     * Holds a name and a scheme, parcelled as two strings in that order. The outer class reads
     * lists of these through this CREATOR.
     */
    public static class StaticItemsBean implements Parcelable {

        @SerializedName("name")
        private String name;
        @SerializedName("scheme")
        private String scheme;


        protected StaticItemsBean(Parcel in) {
            name = in.readString();
            scheme = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(scheme);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StaticItemsBean> CREATOR = new Creator<StaticItemsBean>() {
            @Override
            public StaticItemsBean createFromParcel(Parcel in) {
                return new StaticItemsBean(in);
            }

            @Override
            public StaticItemsBean[] newArray(int size) {
                return new StaticItemsBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }
    }

}
