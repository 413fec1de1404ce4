/*
 * Holds static settings and results for the splash sync: the parts of the request path, two links,
 * and the list of apps. saveValue and saveToken store strings in the app's default preferences
 * file. needsSync lets callers skip a fetch when offline or once one has reported. Every field is
 * process-wide and writable, so whichever code sets appInfos decides when needsSync stops
 * returning true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * Where the splash data comes from and what the last sync left, held for the whole run.
 */
public class SplashConfig {

    /**
     * SplashLoader requests baseUrl + splashUrl + "/" + apiPath.
     */
    public static String baseUrl = "http://ads.example/splash/";
    public static String apiPath = "apps.json";
    public static String splashUrl = "com.pelvalix.fxg.computerlauncher";

    /**
     * Static and null until set; nothing here fills them.
     */
    public static String privacyLink;
    public static String acLink;

    /**
     * Null until the first sync of the run reports, then a list (empty when the sync failed).
     */
    public static ArrayList<AppInfo> appInfos;

    /**
     * Writes into the app's default preferences file (package name + "_preferences").
     */
    public static void saveValue(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // apply writes in the background and reports no failure; the new value is readable from
        // the in-memory preferences at once.
        prefs.edit().putString(key, value).apply();
    }

    public static void saveToken(Context context, String token) {
        // Stored under the fixed key token, replacing any earlier value.
        saveValue(context, "token", token);
    }

    /**
     * True while the device is connected and no sync has reported yet in this run.
     */
    public static boolean needsSync(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            // A missing connectivity service counts as offline, so no sync is requested.
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Example: connected with appInfos null gives true; once any list is set, even an empty
        // one, the result is false for the rest of the run.
        return info != null && info.isConnected() && appInfos == null;
    }
}
