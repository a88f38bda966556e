// Stand-in for the game business SDK's data sync: there is no server here, so sync only logs.
package com.branevan.game.data.net;

import android.util.Log;

public final class RequestNetData {
    private RequestNetData() {
    }

    public static void sync() {
        Log.i("RequestNetData", "sync: no server, nothing sent");
    }
}
