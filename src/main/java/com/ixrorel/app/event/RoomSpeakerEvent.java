package com.ixrorel.app.event;

/**
 * 房间麦位触发事件
 */
public class RoomSpeakerEvent {
}
