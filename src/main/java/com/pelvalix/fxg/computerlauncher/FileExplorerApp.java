/*
 * Application subclass that installs MultiDex as soon as the base context attaches, so classes in
 * secondary dex files can load; it also exposes a launch intent getter.
 */
package com.pelvalix.fxg.computerlauncher;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class FileExplorerApp extends MultiDexApplication {

    private Intent launchIntent;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public Intent getLaunchIntent() {
        return launchIntent;
    }
}
