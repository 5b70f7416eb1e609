package com.ixrorel.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrorel.app.library.bean.UserBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 活动预告
 */
public class NoticeBean implements Parcelable {

    @SerializedName("eventId")
    private String eventId;
    /**
     * 未关联房间时为空或 "0"
     */
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("name")
    private String name;
    @SerializedName("detail")
    private String description;
    @SerializedName("noticeTime")
    private long noticeTime;
    /**
     * 0: 未创建房间，1: 房间进行中，2: 房间已关闭
     */
    @SerializedName("roomStatus")
    private int roomStatus;
    /**
     * 0: 活动未结束，1: 活动已结束
     */
    @SerializedName("eventStatus")
    private int eventStatus;
    /**
     * 自己是否为主办人
     */
    @SerializedName("hasMe")
    private boolean hasMe;
    @SerializedName("hasFollow")
    private boolean hasFollow;
    @SerializedName("allowOpenRoom")
    private boolean allowOpenRoom;
    @SerializedName("coHostUsers")
    private List<UserBean> coHostUsers;

    /**
     * 列表中当天的第一条
     */
    private boolean header;
    private boolean edit;
    private List<NoticeBean> noticeBeanList;

    public NoticeBean() {
    }

    protected NoticeBean(Parcel in) {
        eventId = in.readString();
        roomId = in.readString();
        name = in.readString();
        description = in.readString();
        noticeTime = in.readLong();
        roomStatus = in.readInt();
        eventStatus = in.readInt();
        hasMe = in.readByte() != 0;
        hasFollow = in.readByte() != 0;
        allowOpenRoom = in.readByte() != 0;
        coHostUsers = in.createTypedArrayList(UserBean.CREATOR);
        edit = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(roomId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeLong(noticeTime);
        dest.writeInt(roomStatus);
        dest.writeInt(eventStatus);
        dest.writeByte((byte) (hasMe ? 1 : 0));
        dest.writeByte((byte) (hasFollow ? 1 : 0));
        dest.writeByte((byte) (allowOpenRoom ? 1 : 0));
        dest.writeTypedList(coHostUsers);
        dest.writeByte((byte) (edit ? 1 : 0));
    }

    public String getEventId() {
        return eventId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public int getEventStatus() {
        return eventStatus;
    }

    public boolean isHasMe() {
        return hasMe;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    /**
     * 标记为已关注
     */
    public void hasFollow() {
        this.hasFollow = true;
    }

    public boolean isAllowOpenRoom() {
        return allowOpenRoom;
    }

    public List<UserBean> getCoHostUsers() {
        return coHostUsers;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public List<NoticeBean> getNoticeBeanList() {
        return noticeBeanList;
    }

    public void setNoticeBeanList(List<NoticeBean> noticeBeanList) {
        this.noticeBeanList = noticeBeanList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel source) {
            return new NoticeBean(source);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };
}
