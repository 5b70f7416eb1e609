/*
 * Carries an invited user's profile, account and login details, mapped from JSON keys by Gson's
 * SerializedName annotations and passed between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed sequence, and the protected Parcel constructor reads them back in
 * that same sequence. CREATOR is the entry point Android uses to rebuild instances. The remaining
 * members are plain getters and setters with no checks.
 */
package com.ixrorel.app.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InviteUser implements Parcelable {

    // 用户id
    @SerializedName("userId")
    private long userId;

    /**
     * Starts as an empty string rather than null, but the Parcel constructor overwrites it with
     * whatever was written, so a null written by writeToParcel comes back as null; accessToken
     * behaves the same way.
     */
    @SerializedName("nickName")
    private String nickName = "";

    @SerializedName("appId")
    private int appId;
    /**
     * 国家区号
     */
    @SerializedName("country")
    private short country = 86;

    /**
     * Kept as a short flag rather than a boolean, as are isBindMobile and hasFlow; writeToParcel
     * widens each to an int and the Parcel constructor narrows it back, so any short value
     * survives the round trip unchanged.
     */
    @SerializedName("isNewUser")
    private short isNewUser = 0;

    @SerializedName("accessToken")
    private String accessToken = "";

    @SerializedName("isBindMobile")
    private short isBindMobile = 0;

    @SerializedName("hasFlow")
    private short hasFlow = 0;






    // user 用户 ID 的展示 ID
    @SerializedName("displayId")
    private String displayId;

    // user 用户昵称
    @SerializedName("displayName")
    private String displayName;

    // user 个性签名
    @SerializedName("signature")
    private String signature;

    // user 用户头像
    @SerializedName("avatar")
    private CoverBean avatar;



    // user 手机
    @SerializedName("mobile")
    private String mobile;

    // user 密码
    @SerializedName("password")
    private String password;

    // user 盐
    @SerializedName("salt")
    private String salt;

    // user 状态
    @SerializedName("status")
    private int status;

    // user 扩展字段
    @SerializedName("ext")
    private String ext;

    // user 创建时间
    @SerializedName("createTime")
    private long createTime;

    // user 更新时间
    @SerializedName("updateTime")
    private long updateTime;

    // user 创建 IP
    @SerializedName("createIp")
    private long createIp;

    // user 最后修改IP
    @SerializedName("updateIp")
    private long updateIp;

    // user 出生日期
    @SerializedName("birthday")
    private long birthday;

    // user 性别
    @SerializedName("sex")
    private short sex;

    // user 注册类型
    @SerializedName("regType")
    private short regType;

    /**
     * Rebuilds an instance by reading every field in exactly the order writeToParcel wrote them.
     * Parcel data carries no field names, so reordering, adding or removing a read without the
     * matching write shifts every later value into the wrong field. The field initializers run
     * first, but each of those fields is then assigned again here.
     */
    protected InviteUser(Parcel in) {
        userId = in.readLong();
        appId = in.readInt();
        displayId = in.readString();
        nickName = in.readString();
        displayName = in.readString();
        signature = in.readString();
        // Reads the nested avatar with CoverBean's class loader so its CREATOR can be found; a
        // null written by writeParcelable comes back as null.
        avatar = in.readParcelable(CoverBean.class.getClassLoader());
        // The short fields travel as ints, and casting back is lossless because each int was
        // widened from a short in writeToParcel.
        country = (short) in.readInt();
        mobile = in.readString();
        password = in.readString();
        salt = in.readString();
        status = in.readInt();
        ext = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
        createIp = in.readLong();
        updateIp = in.readLong();
        birthday = in.readLong();
        sex = (short) in.readInt();
        regType = (short) in.readInt();
        isNewUser = (short) in.readInt();
        accessToken = in.readString();
        isBindMobile = (short) in.readInt();
        hasFlow = (short) in.readInt();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances and
     * arrays when unparceling, so it must keep that name and those modifiers.
     */
    public static final Creator<InviteUser> CREATOR = new Creator<InviteUser>() {
        @Override
        public InviteUser createFromParcel(Parcel in) {
            return new InviteUser(in);
        }

        @Override
        public InviteUser[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new InviteUser[size];
        }
    };

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public CoverBean getAvatar() {
        return avatar;
    }

    public void setAvatar(CoverBean avatar) {
        this.avatar = avatar;
    }

    public short getCountry() {
        return country;
    }

    public void setCountry(short country) {
        this.country = country;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateIp() {
        return createIp;
    }

    public void setCreateIp(long createIp) {
        this.createIp = createIp;
    }

    public long getUpdateIp() {
        return updateIp;
    }

    public void setUpdateIp(long updateIp) {
        this.updateIp = updateIp;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public short getSex() {
        return sex;
    }

    public void setSex(short sex) {
        this.sex = sex;
    }

    public short getRegType() {
        return regType;
    }

    public void setRegType(short regType) {
        this.regType = regType;
    }

    public short getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(short isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public short getIsBindMobile() {
        return isBindMobile;
    }

    public void setIsBindMobile(short isBindMobile) {
        this.isBindMobile = isBindMobile;
    }

    public short getHasFlow() {
        return hasFlow;
    }

    public void setHasFlow(short hasFlow) {
        this.hasFlow = hasFlow;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the fixed order that the Parcel constructor mirrors; the flags
     * argument is passed on only to the avatar.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(userId);
        parcel.writeInt(appId);
        parcel.writeString(displayId);
        parcel.writeString(nickName);
        parcel.writeString(displayName);
        parcel.writeString(signature);
        parcel.writeParcelable(avatar, i);
        parcel.writeInt(country);
        parcel.writeString(mobile);
        parcel.writeString(password);
        parcel.writeString(salt);
        parcel.writeInt(status);
        parcel.writeString(ext);
        parcel.writeLong(createTime);
        parcel.writeLong(updateTime);
        parcel.writeLong(createIp);
        parcel.writeLong(updateIp);
        parcel.writeLong(birthday);
        parcel.writeInt(sex);
        parcel.writeInt(regType);
        parcel.writeInt(isNewUser);
        parcel.writeString(accessToken);
        parcel.writeInt(isBindMobile);
        parcel.writeInt(hasFlow);
    }


}
