// Stands in for Umeng push's UmengMessageHandler: shows incoming messages (none arrive here).
package com.umeng.message;

public class UmengMessageHandler {
}
