/*
 * Answers where the explorer starts and whether it opens and restores its selection at launch. It
 * holds the activity only to reach the default preferences.
 */
package unnamed;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * The explorer's home folder and its start-up settings.
 */
public class StorageHelper {

    private Activity activity;

    public StorageHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The C: drive.
     */
    public File getHomeDir() {
        // A fixed path, returned as a new File each time without checking that it exists.
        return new File("/sdcard");
    }

    /**
     * Both settings live in the default SharedPreferences and are true when unset.
     */
    public boolean shouldOpenOnStart() {
        // Read on every call, so a change to the setting applies at the next check.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("openOnStart", true);
    }

    public boolean shouldRestoreSelection() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("restoreSelection", true);
    }
}
