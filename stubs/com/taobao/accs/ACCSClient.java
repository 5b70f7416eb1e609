// Stands in for Taobao ACCS's ACCSClient: no push channel to start.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {

    public static void init(Context context, AccsClientConfig config) {
    }
}
