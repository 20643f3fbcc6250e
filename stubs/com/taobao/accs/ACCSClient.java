// Stand-in for Taobao ACCS (com.taobao.accs): the push connections set up so far, by tag.
package com.taobao.accs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ACCSClient {

    private static final Map<String, ACCSClient> clients = new HashMap<>();

    private ACCSClient() {
    }

    /** No push server exists, so no connection is opened; the client is kept under the config's tag. */
    public static synchronized void init(Context context, AccsClientConfig config) {
        clients.put(config.tag, new ACCSClient());
    }

    /** The connection set up under the tag; throws if none was. */
    public static synchronized ACCSClient getAccsClient(String tag) {
        ACCSClient client = clients.get(tag);
        if (client == null) throw new IllegalStateException("ACCSClient not initialised for tag " + tag);
        return client;
    }
}
