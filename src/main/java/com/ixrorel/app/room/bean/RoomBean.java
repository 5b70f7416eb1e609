/*
 * Describes one room as the server sends it. Gson maps it from the JSON keys in the annotations,
 * several of which differ from the Java field names, and Android passes it between components as a
 * Parcelable. Only the protected Parcel constructor is declared, so code outside the package and
 * its subclasses gets instances from Gson or CREATOR rather than by new. writeToParcel and the
 * Parcel constructor must keep the same order of twelve values, ending with the theme and then the
 * notice.
 */
package com.ixrorel.app.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomBean implements Parcelable {

    /**
     * JSON roomId maps to id, createrId to createUser, voiceChannelId to channel, imChannelId to
     * imChannel, description to des and themeSetting to themeBean. A Java field can be renamed
     * without touching the JSON, but changing a key changes what Gson reads.
     */
    @SerializedName("roomId")
    private String id;        //房间号
    @SerializedName("topic")
    private String topic;   //房间名字
    @SerializedName("createrId")
    private String createUser; //房主id
    @SerializedName("voiceChannelId")
    private String channel;     //声网avg房间号
    @SerializedName("imChannelId")
    private String imChannel;    //im房间号
    /**
     * A plain int; RoomType lists the values 1 to 3, but nothing in this class checks against
     * them.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("riseType")
    private int riseType;  //是否是成长房间
    @SerializedName("description")
    private String des; //房间描述
    @SerializedName("color")
    private String color;  //房间主题色
    @SerializedName("img")
    private String img;  //房间图片

    @SerializedName("themeSetting")
    private ThemeBean themeBean;  //房间皮肤

    /**
     * Has no inline note but is parcelled last, after the theme.
     */
    @SerializedName("notice")
    private String notice;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getImChannel() {
        return imChannel;
    }

    public void setImChannel(String imChannel) {
        this.imChannel = imChannel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRiseType() {
        return riseType;
    }

    public void setRiseType(int riseType) {
        this.riseType = riseType;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ThemeBean getThemeBean() {
        return themeBean;
    }

    public void setThemeBean(ThemeBean themeBean) {
        this.themeBean = themeBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.topic);
        dest.writeString(this.createUser);
        dest.writeString(this.channel);
        dest.writeString(this.imChannel);
        // Ints and strings alternate here, and the Parcel constructor must use readInt and
        // readString at the same positions.
        dest.writeInt(this.type);
        dest.writeInt(this.riseType);
        dest.writeString(this.des);
        dest.writeString(this.color);
        dest.writeString(this.img);
        // A null theme is written as a marker and comes back as null.
        dest.writeParcelable(this.themeBean, flags);
        dest.writeString(this.notice);
    }

    protected RoomBean(Parcel in) {
        this.id = in.readString();
        this.topic = in.readString();
        this.createUser = in.readString();
        this.channel = in.readString();
        this.imChannel = in.readString();
        this.type = in.readInt();
        this.riseType = in.readInt();
        this.des = in.readString();
        this.color = in.readString();
        this.img = in.readString();
        // ThemeBean's class loader lets the Parcel find the class named in the stream.
        this.themeBean = in.readParcelable(ThemeBean.class.getClassLoader());
        this.notice = in.readString();
    }

    /**
     * Android finds this CREATOR by name when unparcelling a RoomBean, including when JoinRoomBean
     * reads its room field.
     */
    public static final Parcelable.Creator<RoomBean> CREATOR = new Parcelable.Creator<RoomBean>() {
        @Override
        public RoomBean createFromParcel(Parcel source) {
            return new RoomBean(source);
        }

        @Override
        public RoomBean[] newArray(int size) {
            return new RoomBean[size];
        }
    };
}
