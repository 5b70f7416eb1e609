/*
 * Extends UserDetailBean with login and account state: an access token and its expiry, a mobile
 * number, a registration type, several yes/no flags and the user's liked tags. Gson maps the
 * fields from JSON by their SerializedName keys. For parceling, writeToParcel lets the superclass
 * write its fields first and then appends these, and the Parcel constructor reads them in the same
 * sequence after super(in), so the two methods must be changed together.
 */
package com.ixrorel.app.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberBean extends UserDetailBean {

    /**
     * regType is a String here, while InviteUser holds the same JSON key as a short.
     */
    @SerializedName("regType")
    private String regType;
    @SerializedName("isNewUser")
    private boolean newUser;
    @SerializedName("isBindMobile")
    private boolean bindMobile;
    @SerializedName("accessToken")
    private String accessToken;
    /**
     * Filled from the lower-case key expiretime; the key must match exactly for Gson to set this
     * field.
     */
    @SerializedName("expiretime")
    private long expireTime;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("isModifydisplayName")
    private boolean modifyDisplayName;
    @SerializedName("realNameVerify")
    private boolean realNameVerify;
    @Expose
    @SerializedName("updateTime")
    private long updateTime;

    // 喜欢的标签
    @SerializedName("likeTags")
    private List<UserTagBean> likeTags;

    public List<UserTagBean> getLikeTags() {
        return likeTags;
    }

    public void setLikeTags(List<UserTagBean> likeTags) {
        this.likeTags = likeTags;
    }

    /**
     * Public no-argument constructor, so reflective builders such as Gson can create instances
     * with the field initializers applied.
     */
    public MemberBean(){}

    public boolean isModifyDisplayName() {
        return modifyDisplayName;
    }

    public void setModifyDisplayName(boolean modifyDisplayName) {
        this.modifyDisplayName = modifyDisplayName;
    }

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isRealNameVerify() {
        return realNameVerify;
    }

    public void setRealNameVerify(boolean realNameVerify) {
        this.realNameVerify = realNameVerify;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Calls super first because the Parcel constructor calls super(in) before reading these
     * fields; booleans are written as the ints 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.regType);
        dest.writeInt(this.newUser ? 1 : 0);
        dest.writeInt(this.bindMobile ? 1 : 0);
        dest.writeString(this.accessToken);
        dest.writeLong(this.expireTime);
        dest.writeString(this.mobile);
        dest.writeInt(this.modifyDisplayName ? 1 : 0);
        dest.writeInt(this.realNameVerify ? 1 : 0);
        dest.writeLong(this.updateTime);
        // writeList records each element's type, so readArrayList needs UserTagBean's class loader
        // to rebuild the tags; a null list is written as a marker and read back as null.
        dest.writeList(this.likeTags);
    }

    protected MemberBean(Parcel in) {
        super(in);
        this.regType = in.readString();
        // Only exactly 1 maps to true, and writeToParcel only ever writes 1 or 0.
        this.newUser = in.readInt() == 1;
        this.bindMobile = in.readInt() == 1;
        this.accessToken = in.readString();
        this.expireTime = in.readLong();
        this.mobile = in.readString();
        this.modifyDisplayName = in.readInt() == 1;
        this.realNameVerify = in.readInt() == 1;
        this.updateTime = in.readLong();
        this.likeTags = in.readArrayList(UserTagBean.class.getClassLoader());
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declares its own CREATOR so unparceling yields a MemberBean with the extra fields rather
     * than the superclass type.
     */
    public static final Parcelable.Creator<MemberBean> CREATOR = new Parcelable.Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel source) {
            return new MemberBean(source);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };
}
