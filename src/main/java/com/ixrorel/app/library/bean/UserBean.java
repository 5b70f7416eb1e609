/*
 * Holds one user's profile. Gson fills it from JSON, reading each field from the key its
 * @SerializedName gives, and Android passes it between components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order. UserDetailBean and
 * UserStatusBean append their own fields after these, so any change here shifts what they read.
 * Only the id decides equality.
 */
package com.ixrorel.app.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserBean implements Parcelable {

    /**
     * Taken from the JSON key displayId, and the only field that equals and hashCode look at.
     */
    @SerializedName("displayId")
    private String id;

    @SerializedName("nickName")
    private String nickname;

    @SerializedName("avatar")
    private CoverBean avatar;

    @SerializedName("headshort")
    private CoverBean headShort;

    @SerializedName("birthday")
    private long birthday;


    @SerializedName("sex")
    private int sex;

    /**
     * Filled from the JSON key level, not from userLevel or anchorLevel, which are separate
     * fields.
     */
    @SerializedName("level")
    private int laveIcon;
    /*
        身份
        0: 正常用户
        1：新手
        2: V
     */
    @SerializedName("userIcon")
    private int userIcon;

    @SerializedName("signature")
    private String signature;

    @SerializedName("followCount")
    private long following;

    @SerializedName("fansCount")
    private long followers;

    /**
     * Neither written to nor read from the Parcel, so a bean rebuilt from a Parcel starts with
     * this field null and getFollowRelation supplies a default.
     */
    @SerializedName("hasFlow")
    private UserRelationBean followRelation;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("createTime")
    private long createTime;

    @SerializedName("hasBlack")
    private boolean hasBlack;

    // 被点赞数
    @SerializedName("receiveDigCount")
    private int receiveDigCount;

    // 人气
    @SerializedName("popularity")
    private long popularity;

    // userLevel 用户等级
    // anchorLevel 主播等级
    @SerializedName("userLevel")
    private int userLevel;
    @SerializedName("anchorLevel")
    private int anchorLevel;

    @SerializedName("levelDesc")
    private String levelDesc;

    public UserBean() {
    }

    /**
     * Equality depends only on id, so a bean built here equals any bean with the same id, however
     * many other fields that bean has filled.
     */
    public UserBean(String id) {
        this.id = id;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no names,
     * so a mismatch would put values into the wrong fields and misalign every later read,
     * including those of subclasses that call super(in) first.
     */
    protected UserBean(Parcel in) {
        id = in.readString();
        nickname = in.readString();
        displayName = in.readString();
        avatar = in.readParcelable(CoverBean.class.getClassLoader());
        headShort = in.readParcelable(CoverBean.class.getClassLoader());
        birthday = in.readLong();
        sex = in.readInt();
        laveIcon = in.readInt();
        levelDesc = in.readString();
        userIcon = in.readInt();
        signature = in.readString();
        following = in.readLong();
        followers = in.readLong();
        createTime = in.readLong();
        // Written as 1 or 0, so any non-zero byte reads back as true.
        hasBlack = in.readByte() != 0;
        receiveDigCount = in.readInt();
        popularity = in.readLong();
        userLevel = in.readInt();
        anchorLevel= in.readInt();
    }

    /**
     * Builds only plain UserBean objects; UserDetailBean declares its own CREATOR so that its
     * extra fields are read as well.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, nickname, displayName, the two covers, birthday, sex, laveIcon,
        // levelDesc, then the rest. It differs from the declaration order and is what the Parcel
        // constructor reads back.
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeString(displayName);
        dest.writeParcelable(avatar, flags);
        dest.writeParcelable(headShort, flags);
        dest.writeLong(birthday);
        dest.writeInt(sex);
        dest.writeInt(laveIcon);
        dest.writeString(levelDesc);
        dest.writeInt(userIcon);
        dest.writeString(signature);
        dest.writeLong(following);
        dest.writeLong(followers);
        dest.writeLong(createTime);
        dest.writeByte((byte) (hasBlack ? 1 : 0));
        dest.writeInt(receiveDigCount);
        dest.writeLong(popularity);
        dest.writeInt(userLevel);
        dest.writeInt(anchorLevel);
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UserBean))
            return false;
        // A bean with a null id equals only itself; otherwise the ids decide. Because instanceof
        // accepts subclasses, new UserBean("7") equals a UserDetailBean whose id is "7".
        return id != null && id.equals(((UserBean) obj).id);
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash when id is null, which stays consistent because such a
        // bean equals nothing but itself.
        return id != null ? id.hashCode() : super.hashCode();
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public long getPopularity() {
        return popularity;
    }

    public void setPopularity(long popularity) {
        this.popularity = popularity;
    }

    public CoverBean getHeadShort() {
        // While the field is null, returns a fresh empty CoverBean on each call without storing
        // it, so changes made to that object are not kept.
        return headShort == null ? new CoverBean() : headShort;
    }

    public void setHeadShort(CoverBean headShort) {
        this.headShort = headShort;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public CoverBean getAvatar() {
        // Same null handling as getHeadShort: a new, unstored CoverBean each time avatar is null.
        return avatar == null ? new CoverBean() : avatar;
    }

    public void setAvatar(CoverBean avatar) {
        this.avatar = avatar;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLaveIcon() {
        return laveIcon;
    }

    public void setLaveIcon(int laveIcon) {
        this.laveIcon = laveIcon;
    }

    public int getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(int userIcon) {
        this.userIcon = userIcon;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public long getFollowing() {
        return following;
    }

    public void setFollowing(long following) {
        this.following = following;
    }

    public long getFollowers() {
        return followers;
    }

    public void setFollowers(long followers) {
        this.followers = followers;
    }

    public UserRelationBean getFollowRelation() {
        // Unlike the cover getters, this stores the default, so later calls return the same
        // instance and changes to it are kept.
        if (followRelation == null) {
            followRelation = new UserRelationBean();
        }
        return followRelation;
    }

    public void setFollowRelation(UserRelationBean followRelation) {
        this.followRelation = followRelation;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isHasBlack() {
        return hasBlack;
    }

    public void setHasBlack(boolean hasBlack) {
        this.hasBlack = hasBlack;
    }

    public int getReceiveDigCount() {
        return receiveDigCount;
    }

    public void setReceiveDigCount(int receiveDigCount) {
        this.receiveDigCount = receiveDigCount;
    }

    /**
     * Values expected in the sex field; retained in source only, so none of it exists at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Sex {
        /**
         * 未知的性别
         */
        int SEX_UNKNOWN = 0;
        /**
         * 男性
         */
        int SEX_MALE = 1;
        /**
         * 女性
         */
        int SEX_FEMALE = 2;
    }
}
