/*
 * Reads a RoomUserSettingBean by parsing the JSON object into RoomUserSettingCache and copying its
 * flags onto a new bean.
 */
package com.ixrorel.app.room.bean;

import com.ixrorel.basic.gson.GsonUtil;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class RoomUserSettingJson extends TypeAdapter<RoomUserSettingBean> {
    @Override
    public void write(JsonWriter out, RoomUserSettingBean value) throws IOException {

    }

    @Override
    public RoomUserSettingBean read(JsonReader in) throws IOException {
        // A non-object value is skipped and yields a default bean with a fresh role, never null.
        if (in.peek() != JsonToken.BEGIN_OBJECT) {
            in.skipValue();
            return new RoomUserSettingBean();
        }
        RoomUserSettingCache cache = GsonUtil.INSTANCE.getGson().fromJson(in, RoomUserSettingCache.class);
        RoomUserSettingBean bean = new RoomUserSettingBean();
        bean.setAdmin(cache.isAdmin());
        bean.setMute(cache.isMute());
        // Speaker takes precedence: with isSpeaker and isFollowedBySpeaker both true, only
        // toSpeaker is called.
        if (cache.isSpeaker()) {
            bean.getRole().toSpeaker();
        } else {
            if (cache.isFollowedBySpeaker())
                bean.getRole().toVip();
        }
        return bean;
    }
}
