// Stands in for Taobao Agoo's TaobaoRegister: no push channel to tag.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {

    public static void setAccsConfigTag(Context context, String tag) {
    }
}
