/*
 * Reading skips the whole current value, nested objects and arrays included, and returns a new
 * empty VoidBean; writing emits nothing.
 */
package com.ixrorel.app.library.bean;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class VoidJson extends TypeAdapter<VoidBean> {
    @Override
    public void write(JsonWriter out, VoidBean value) throws IOException {

    }

    @Override
    public VoidBean read(JsonReader in) throws IOException {
        in.skipValue();
        return new VoidBean();
    }
}
