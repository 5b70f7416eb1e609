// Stands in for Umeng push's UMessage: a push message's extra fields.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    public Map<String, String> extra;
}
