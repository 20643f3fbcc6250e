// Stand-in for Taobao agoo (com.taobao.agoo), push registration under Umeng push: picks the ACCS connection it uses.
package com.taobao.agoo;

import android.content.Context;

import com.taobao.accs.ACCSClient;

public final class TaobaoRegister {

    private TaobaoRegister() {
    }

    /** The tag must name a connection set up by ACCSClient.init. */
    public static void setAccsConfigTag(Context context, String tag) {
        ACCSClient.getAccsClient(tag);
    }
}
