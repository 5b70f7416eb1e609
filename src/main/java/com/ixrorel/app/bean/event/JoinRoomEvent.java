package com.ixrorel.app.bean.event;

/**
 * 加入房间，schema 为进入房间的来源地址，可为空
 */
public class JoinRoomEvent {

    private final String id;

    private final String schema;

    public JoinRoomEvent(String id) {
        this(id, null);
    }

    public JoinRoomEvent(String id, String schema) {
        this.id = id;
        this.schema = schema;
    }

    public String getId() {
        return id;
    }

    public String getSchema() {
        return schema;
    }
}
