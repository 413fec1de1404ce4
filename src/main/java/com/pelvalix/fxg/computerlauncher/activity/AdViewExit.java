/*
 * Shows an exit-confirmation screen with a banner ad and a three-column grid of promoted apps.
 * setupViews wires the two buttons and takes the list held by Start_Activity.AdItem. If that list
 * is empty, FetchAdsTask posts this app's package name to an ad service off the main thread,
 * parses the JSON into AdItem entries stored back with setAdList, and then has showAds build the
 * grid. Tapping an item starts RecordClickTask to report the click and opens the store page for
 * that package.
 */
package com.pelvalix.fxg.computerlauncher.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelvalix.fxg.computerlauncher.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdViewHolder;
import unnamed.ItemClickSupport;

public class AdViewExit extends Activity implements View.OnClickListener {
    Button yesButton;
    Button noButton;
    private Context context;
    ArrayList<Start_Activity.AdItem> ads = new ArrayList<Start_Activity.AdItem>();
    /**
     * Holds the "success" integer from the last fetch response; only the value 1 leads to the data
     * array being parsed.
     */
    int success = 0;
    RecyclerView adRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adview_layout_exit);
        AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Set before setupViews because the button handlers, the adapter and both network calls
        // read context.
        context = this;
        setupViews();
    }

    private void setupViews() {
        yesButton = (Button) findViewById(R.id.btnyes);
        noButton = (Button) findViewById(R.id.btnno);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        ads = Start_Activity.AdItem.getAdList();
        // A non-empty shared list is shown at once with no network request; otherwise the grid
        // waits for the fetch to finish.
        if (ads.size() > 0) {
            showAds();
        } else {
            new FetchAdsTask().execute();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        // Yes broadcasts ACTION_CLOSE for any listening receivers, then finishAffinity closes this
        // activity and those below it with the same affinity; that call needs API 16, hence the
        // annotation. No returns to Start_Activity.
        switch (v.getId()) {
            case R.id.btnyes:
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finishAffinity();
                break;
            case R.id.btnno:
                Intent intent = new Intent(context, Start_Activity.class);
                // With CLEAR_TOP, an existing Start_Activity in the task is brought forward and
                // the activities above it, this one included, are finished instead of stacking a
                // new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen
    }

    private void showAds() {
        // Re-reads the shared list so that items stored by fetchAds through setAdList are picked
        // up; if it is still empty, onAdsUnavailable is called.
        ads = Start_Activity.AdItem.getAdList();
        boolean loaded = ads.size() > 0;
        if (loaded) {
            adRecycler = (RecyclerView) findViewById(R.id.ad_exit_recycle_view);
            adRecycler.setHasFixedSize(true);
            adRecycler.setLayoutFrozen(true);
            // Three columns laid out vertically, so seven ads fill rows of 3, 3 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            adRecycler.setLayoutManager(gridLayoutManager);
            ExitAdAdapter adAdapter = new ExitAdAdapter(context, ads);
            adRecycler.setAdapter(adAdapter);

            ItemClickSupport.addTo(adRecycler)
                    .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                        @Override
                        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                            // position indexes the same list the adapter was given, so a tapped
                            // cell maps to its own AdItem.
                            openStoreListing(ads.get(position).getAppName(), ads.get(position).getPackageName());
                        }
                    });
        } else {
            onAdsUnavailable();
        }
    }

    /**
     * doInBackground runs the blocking HTTP call off the main thread, and onPostExecute runs
     * showAds back on the UI thread, where views may be touched.
     */
    class FetchAdsTask extends AsyncTask<Void, Object, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            fetchAds();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showAds();
        }
    }

    /**
     * params[0] is the clicked package name; the task's result is not used.
     */
    class RecordClickTask extends AsyncTask<String, Object, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            reportDownload(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Posts this app's package name as "packagename" and expects JSON with "success" and a "data"
     * array whose elements carry app_name, app_desc, package_name and app_icon. getString throws
     * when a key is missing, which ends the loop, but items already added stay. Network and JSON
     * errors are swallowed, so an empty list stays empty.
     */
    private void fetchAds() {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://ads.example/prank_adservice/getalladsnew.php");

        try {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>(3);
            pairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(pairs));
            HttpResponse response = httpclient.execute(httppost);
            String strResponse = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + strResponse);
            JSONObject respObj = new JSONObject(strResponse);
            success = (respObj.getInt("success"));
            if (success == 1) {
                JSONArray dataArray = respObj.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject temp = dataArray.getJSONObject(i);
                    String appName = temp.getString("app_name");
                    // app_desc is read and discarded, but its presence is still required because
                    // getString throws when it is absent.
                    temp.getString("app_desc");
                    String packageName = temp.getString("package_name");
                    String appIcon = temp.getString("app_icon");
                    Start_Activity.AdItem adData = new Start_Activity.AdItem();
                    adData.setAppName(appName);
                    adData.setPackageName(packageName);
                    adData.setAppIcon(appIcon);
                    ads.add(adData);
                    // The shared list is updated after every appended item, not once after the
                    // loop.
                    Start_Activity.AdItem.setAdList(ads);
                }
            }
        } catch (ClientProtocolException e) {
            // ignored
        } catch (IOException e) {
            // ignored
        } catch (JSONException e) {
            // ignored
        }
    }

    private void onAdsUnavailable() {

    }

    /**
     * Posts this app's package, the clicked package and an ad type of "2"; the response is only
     * logged, and failures are dropped.
     */
    private void reportDownload(String packageName) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://ads.example/prank_adservice/updatedownloadcount.php");
        try {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("frompackagename", context.getPackageName()));
            pairs.add(new BasicNameValuePair("clickedpackagename", packageName));
            pairs.add(new BasicNameValuePair("adtype", "2"));
            httppost.setEntity(new UrlEncodedFormEntity(pairs));

            HttpResponse response = httpclient.execute(httppost);
            String strResponse = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + strResponse);
        } catch (ClientProtocolException e) {
            // ignored
        } catch (IOException e) {
            // ignored
        }
    }


    private void openStoreListing(String appName, String packageName) {
        // The click report runs in the background while the store opens; it is not awaited.
        new RecordClickTask().execute(packageName);

        try {
            // Tries the market: scheme first, and falls back to the web store page when no
            // installed app handles it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Keeps a reference to the list passed in rather than a copy; the field's initial empty list
     * is replaced in the constructor.
     */
    public class ExitAdAdapter extends RecyclerView.Adapter {

        ArrayList<Start_Activity.AdItem> ads = new ArrayList<>();
        Context context;

        public ExitAdAdapter(Context context, ArrayList<Start_Activity.AdItem> adData) {
            ads = adData;
            this.context = context;
        }

        public AdViewHolder createItemView(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adview_listitem_exit, parent, false);
            return new AdViewHolder(itemView);
        }

        public void bindItemView(AdViewHolder holder, int position) {
            Start_Activity.AdItem ad = ads.get(position);
            // Picasso fetches the icon URL asynchronously into holder.icon, and the name is sized
            // at 12 sp, the default unit of setTextSize.
            Picasso.with(context)
                    .load(ad.getAppIcon())
                    .into(holder.icon);
            holder.name.setText(ad.getAppName());
            holder.name.setTextSize(12);
        }

        @Override
        public int getItemCount() {
            return ads.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast assumes every holder came from onCreateViewHolder, which only ever creates
            // AdViewHolder.
            bindItemView((AdViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }
    }
}
