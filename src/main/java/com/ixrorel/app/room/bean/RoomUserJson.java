/*
 * Converts RoomUserBean to and from JSON through RoomUserTem, a UserBean subclass whose annotated
 * fields match the JSON keys. Each direction copies the shared fields by writing one object to a
 * Parcel, rewinding it and reading it back as the other type. The two parcel layouts must
 * therefore agree field for field. The speaker and followed-by-speaker flags are not in that
 * layout, so they move separately between the bean's role and the temporary object's booleans.
 */
package com.ixrorel.app.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class RoomUserJson extends TypeAdapter<RoomUserBean> {

    @Override
    public void write(JsonWriter out, RoomUserBean value) throws IOException {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding to 0 makes the read start at the first written field; without it the read
        // would begin at the end of the data.
        parcel.setDataPosition(0);
        RoomUserTem roomUserTem = RoomUserTem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // 记录角色信息
        if (value.getRole().isVip()) {
            roomUserTem.isFollowedBySpeaker = true;
        }
        if (value.getRole().isSpeak()) {
            roomUserTem.isSpeaker = true;
        }
        GsonUtil.INSTANCE.getGson().getAdapter(RoomUserTem.class).write(out, roomUserTem);
    }

    @Override
    public RoomUserBean read(JsonReader in) throws IOException {
        // Anything other than an object, such as JSON null or a string, is consumed and replaced
        // by an empty bean, so callers always get a non-null result.
        if (in.peek() != JsonToken.BEGIN_OBJECT) {
            in.skipValue();
            return new RoomUserBean();
        }
        RoomUserTem roomUserTem = GsonUtil.INSTANCE.getGson().fromJson(in, RoomUserTem.class);
        Parcel parcel = Parcel.obtain();
        roomUserTem.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RoomUserBean userBean = RoomUserBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Both checks run in turn, so if both flags are set toSpeaker is applied after toVip.
        if (roomUserTem.isFollowedBySpeaker)
            userBean.getRole().toVip();
        if (roomUserTem.isSpeaker)
            userBean.getRole().toSpeaker();
        return userBean;
    }

    static class RoomUserTem extends UserBean {


        @SerializedName("roomUserId")
        private int inRoomId;
        @SerializedName("isMute")
        private boolean isMute; // 是否被强制禁言
        @SerializedName("isAdmin")
        private boolean admin; // 是否管理员
        /**
         * Either key is accepted when reading, but Gson writes this field under isSpeaker.
         */
        @SerializedName(value = "isSpeaker", alternate = {
                "onSpeaking"
        })
        private boolean isSpeaker; // 是否是说话人
        @SerializedName("isFollowedBySpeaker")
        private boolean isFollowedBySpeaker; // 是否是高级听众
        @SerializedName("digCount")
        private int digCount; // 点赞数
        @SerializedName("ranking")
        private int ranking; // 在用户列表中的排序

        public RoomUserTem() {
        }

        public RoomUserTem(String id) {
            setId(id);
        }

        public RoomUserTem(Parcel in) {
            super(in);
            // Read order must mirror writeToParcel: UserBean's fields first, then room id, mute,
            // admin, dig count and ranking. The two role booleans are not part of the parcel.
            inRoomId = in.readInt();
            isMute = in.readInt() == 1;
            admin = in.readInt() == 1;
            digCount = in.readInt();
            ranking = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(inRoomId);
            dest.writeInt(isMute ? 1 : 0);
            dest.writeInt(admin ? 1 : 0);
            dest.writeInt(digCount);
            dest.writeInt(ranking);
        }

        public static final Creator<RoomUserTem> CREATOR = new Creator<RoomUserTem>() {
            @Override
            public RoomUserTem createFromParcel(Parcel in) {
                return new RoomUserTem(in);
            }

            @Override
            public RoomUserTem[] newArray(int size) {
                return new RoomUserTem[size];
            }
        };
    }
}
