/*
 * Reads a user relation from a bare JSON number and falls back to a default UserRelationBean for
 * any other token.
 */
package com.ixrorel.app.library.bean;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 去掉关系中的类型，只保留关系值
 */
class UserRelationJson extends TypeAdapter<UserRelationBean> {
    @Override
    public void write(JsonWriter out, UserRelationBean value) throws IOException {
        out.value(value.getRelation());
    }

    @Override
    public UserRelationBean read(JsonReader in) throws IOException {
        // A number that is not an int, such as 1.5, makes nextInt throw; the catch then skips it
        // and returns a default bean, just as any non-number token, null included, does below.
        if (in.peek() == JsonToken.NUMBER) {
            try {
                return new UserRelationBean(in.nextInt());
            } catch (Exception e) {
                e.printStackTrace();
                in.skipValue();
                return new UserRelationBean();
            }
        }
        in.skipValue();
        return new UserRelationBean();
    }
}
