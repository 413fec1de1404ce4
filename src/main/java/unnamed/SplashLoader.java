/*
 * Downloads a JSON app list for a package and hands the outcome to the calling context, which must
 * implement Callback. The GET request is queued with Volley, and the raw reply is cached through
 * SplashConfig. The privacy and ac links are stored in static SplashConfig fields before the data
 * array is parsed into AppInfo objects. A network error, a false status or bad JSON each report
 * null instead of a list, and the dialog flag is passed through unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashLoader {

    public interface Callback {
        void onDataLoaded(ArrayList<AppInfo> info, boolean dialog);
    }

    /**
     * Set from the context each time a result is delivered; no setter is provided.
     */
    Callback callback;

    public void fetchSplashData(final Context context, String pkg, final boolean dialog) {
        try {
            // The URL is baseUrl, the package, a slash, then apiPath: for package "p" that is
            // baseUrl + "p/" + apiPath.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                    SplashConfig.baseUrl + pkg + "/" + SplashConfig.apiPath, new JSONObject(),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.e("reponse1", response.toString());
                                if (response != null) {
                                    // The raw reply is saved under "splash_json" before status is
                                    // checked, so even a reply with a false status replaces the
                                    // stored copy.
                                    SplashConfig.saveValue(context, "splash_json", response.toString());
                                    // getBoolean throws if status is missing or not a boolean; the
                                    // catch below then reports null.
                                    boolean status = response.getBoolean("status");
                                    if (status) {
                                        SplashConfig.privacyLink = response.getString("privacy_link");
                                        SplashConfig.acLink = response.getString("ac_link");
                                        JSONArray ads = response.getJSONArray("data");
                                        if (ads != null) {
                                            // parseApps returns null if any entry lacks a field,
                                            // and that null is passed on as the result.
                                            ArrayList<AppInfo> info = parseApps(ads);
                                            callback = ((Callback) context);
                                            callback.onDataLoaded(info, dialog);
                                        } else {
                                            callback = ((Callback) context);
                                            callback.onDataLoaded(null, dialog);
                                        }
                                    } else {
                                        callback = ((Callback) context);
                                        callback.onDataLoaded(null, dialog);
                                    }

                                } else {
                                    callback = ((Callback) context);
                                    callback.onDataLoaded(null, dialog);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                callback = ((Callback) context);
                                callback.onDataLoaded(null, dialog);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors give the same null result as a failed parse.
                    callback = ((Callback) context);
                    callback.onDataLoaded(null, dialog);
                }
            });
            Volley.newRequestQueue(context).add(jsonObjReq);

        } catch (Exception e) {
            e.printStackTrace();
            // Errors while building or queuing the request also report null, here on the calling
            // thread, before any network work.
            callback = ((Callback) context);
            callback.onDataLoaded(null, dialog);
        }

    }

    /**
     * Reads application_name, application_link and icon_link from each object in order; one
     * missing or mistyped field discards the whole list.
     */
    public ArrayList<AppInfo> parseApps(JSONArray apps) {
        ArrayList<AppInfo> appsList = new ArrayList<>();
        try {
            for (int i = 0; i < apps.length(); i++) {
                AppInfo app = new AppInfo();
                app.setApplicationName(apps.getJSONObject(i).getString("application_name"));
                app.setApplicationLink(apps.getJSONObject(i).getString("application_link"));
                app.setIconLink(apps.getJSONObject(i).getString("icon_link"));
                appsList.add(app);
            }
            return appsList;
        } catch (Exception e) {
            return null;
        }

    }
}
