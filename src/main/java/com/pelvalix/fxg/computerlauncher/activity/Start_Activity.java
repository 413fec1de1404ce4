/*
 * Shows a screen with one button that opens MainActivity, and turns Back into a jump to AdViewExit
 * instead of leaving. The nested AdItem type carries one promoted app's name, package and icon
 * string as plain getters and setters. It also holds one static list shared by every screen in the
 * process. Tests fill or empty that list directly, so whatever is set there before the exit screen
 * opens is what that screen starts from.
 */
package com.pelvalix.fxg.computerlauncher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelvalix.fxg.computerlauncher.R;

import java.util.ArrayList;

/**
 * The app's launcher entry: Start opens the desktop, Back opens the exit screen.
 */
public class Start_Activity extends Activity {

    /**
     * Set in onCreate after the layout is inflated; it is null before that.
     */
    Button startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        startButton = (Button) findViewById(R.id.start_button);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity on top and keeps this screen in the back stack.
                startActivity(new Intent(Start_Activity.this, MainActivity.class));
            }
        });
    }

    /**
     * Does not finish: the exit screen decides, and its "no" comes back here.
     */
    @Override
    public void onBackPressed() {
        // Each Back press starts a fresh AdViewExit over this screen. The exit test reads this
        // started intent to open the exit screen the same way the app does.
        startActivity(new Intent(this, AdViewExit.class));
    }

    /**
     * One promoted app; the shared list is what AdViewExit shows before fetching its own.
     */
    public static class AdItem {
        /**
         * Static, so it lives as long as the process and every caller sees the same list; it
         * starts empty, not null.
         */
        private static ArrayList<AdItem> adList = new ArrayList<>();

        private String appName;
        private String packageName;
        private String appIcon;

        public static ArrayList<AdItem> getAdList() {
            return adList;
        }

        public static void setAdList(ArrayList<AdItem> list) {
            // Replaces the reference itself, so a caller still holding the list from an earlier
            // getAdList keeps the old contents; null is stored as given.
            adList = list;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }
    }
}
