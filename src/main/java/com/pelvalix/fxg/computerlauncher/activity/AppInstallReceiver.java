/*
 * Receives broadcasts and passes the context and intent unchanged to
 * MainActivity.dispatchPackageBroadcast, which decides how to handle them.
 */
package com.pelvalix.fxg.computerlauncher.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppInstallReceiver extends BroadcastReceiver {
    public AppInstallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Forward the received broadcast to MainActivity
        MainActivity.dispatchPackageBroadcast(context, intent);
    }
}
