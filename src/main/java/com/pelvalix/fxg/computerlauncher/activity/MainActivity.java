/*
 * Presents a desktop-style home screen with a grid of desktop icons, a pop-up start menu, a file
 * pane and a searchable list of every launcher activity on the device. onCreate builds the shared
 * state in a fixed order: it loads installedApps, binds the search field and list adapter over it,
 * registers the package receiver, then wires the buttons and icons. Most launch taps go through
 * the package manager, and a package with no launch intent ends in showInstallDialog, which offers
 * its store page. Package changes reach the list through app-local broadcasts that reload
 * installedApps in place, and connectivity broadcasts are watched only between onResume and
 * onPause.
 */
package com.pelvalix.fxg.computerlauncher.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelvalix.fxg.computerlauncher.ConstActivity;
import com.pelvalix.fxg.computerlauncher.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppEntry;
import unnamed.AppInfo;
import unnamed.DriveItem;
import unnamed.FileUtils;
import unnamed.LoadingDialog;
import unnamed.MainGridAdapter;
import unnamed.MainRefreshReceiver;
import unnamed.SplashConfig;
import unnamed.SplashLoader;

/**
 * Also receives SplashLoader results through onDataLoaded. Most view fields below are looked up in
 * onCreate, so they are null until it runs.
 */
public class MainActivity extends Activity implements SplashLoader.Callback {

    /**
     * App-local actions rather than system ones: dispatchPackageBroadcast maps system package
     * events onto these, and packageReceiver listens only for them.
     */
    public static String installReceiverAction = "com.wp.app.install.receiver";
    public static String uninstallReceiverAction = "com.wp.app.uninstall.receiver";
    /**
     * Static, so it is shared by every instance and outlives this activity; once it exists,
     * loadInstalledApps clears and refills this same list object instead of replacing it.
     */
    public static ArrayList<AppEntry> installedApps;
    private ListView appsList;
    /**
     * The list the all-apps adapter shows. While the search text is empty it is the same object as
     * installedApps, so reloading installedApps in place changes what is shown; filterApps swaps
     * in a separate list.
     */
    public List<AppEntry> filteredApps;
    ArrayAdapter<AppEntry> appAdapter;
    private MainRefreshReceiver connectivityReceiver;
    public EditText searchField;
    /**
     * Column count read from the grid by the delayed builder in onCreate; 0 until that runs.
     */
    int numColumns;
    TextView dateText;
    private ListView mostUsedList;
    ArrayList<AppEntry> mostUsedItems;
    ArrayAdapter<AppEntry> mostUsedAdapter;
    MainGridAdapter gridAdapter;
    ArrayList<DriveItem> gridItems;
    GridView gridView;
    ImageView browserIcon, gmailIcon, storeIcon, musicIcon, cameraIcon, skypeIcon, photosIcon, mapsIcon, facebookIcon, calculatorIcon;
    public Button folderButton;
    TextView backView;
    LinearLayout powerButton, allAppsButton, visibleStartMenuList, settingsButton, fileExplorerButton;
    LinearLayout startMenu;
    public LinearLayout fragmentLayout, gridviewLayout;
    private SplashLoader dataLoader;
    RelativeLayout goneStartMenuList;
    Button startButton, searchButton, tabsButton;
    /**
     * Boxed flags set in onCreate; recycleBinEmpty stays null if the emptiness check throws.
     */
    public Boolean recycleBinExists;
    public Boolean recycleBinEmpty;
    public Boolean documentsExists;
    FileListFragment fileListFragment;
    private InterstitialAd interstitialAd;

    /**
     * Spinner that AdLoadingListener shows just before the ad; a new one is created on each load.
     */
    LoadingDialog progressDialog;
    /**
     * Parallel with mostUsedLabels and mostUsedPackages: entry i of each describes the same row,
     * and onCreate reads all three up to mostUsedLabels.length, so none may be shorter than the
     * labels.
     */
    public static int[] mostUsedIcons = {
            R.drawable.google_chrome,
            R.drawable.gmail_icon,
            R.drawable.play_store,
            R.drawable.maps_icon,
    };
    public static String[] mostUsedLabels = {
            "Chrome",
            "Gmail",
            "Play Store",
            "Maps"
    };

    public static String[] mostUsedPackages = {
            "com.android.chrome",
            "com.google.android.gm",
            "com.android.vending",
            "com.google.android.apps.maps"
    };

    /**
     * Parallel with menuLabels. Index order decides placement in the delayed grid builder in
     * onCreate, which reads indices 0 to 3 unconditionally, so both arrays need at least four
     * entries.
     */
    public static int[] menuIcons = {
            R.drawable.user,
            R.drawable.this_pc,
            R.drawable.recycle_bin,
            R.drawable.whatsapps,
            R.drawable.youtube_icon,
    };
    public static String[] menuLabels = {
            "User",
            "This PC",
            "Recycle Bin",
            "Whatsapp",
            "Youtube",
    };


    /**
     * Runtime permission requests exist from API 23; below that the manifest grant applies at
     * install, so nothing is asked. The request uses code 1 and is asynchronous, so the caller
     * carries on before the user answers.
     */
    @SuppressLint("WrongConstant")
    private void requestStoragePermission() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            }


        }
    }

    /**
     * Builds a fresh list of apps whose label starts with text, ignoring case, e.g. "cal" keeps
     * "Calendar" and "Calculator" but not "Local". Assigning a new list is enough because the
     * adapter's getCount and getView read the filteredApps field on every call rather than the
     * list given to its constructor.
     */
    public void filterApps(String text) {

        filteredApps = new ArrayList<>();
        for (int i = 0; i < MainActivity.installedApps.size(); i++) {
            if (MainActivity.installedApps.get(i).label.toLowerCase().startsWith(text.toLowerCase())) {
                filteredApps.add(MainActivity.installedApps.get(i));
            }
        }
        appAdapter.notifyDataSetChanged();
    }


    /**
     * Queries every activity that answers ACTION_MAIN with CATEGORY_LAUNCHER and turns each into
     * an AppEntry with label, package and icon. Refilling the existing list keeps filteredApps,
     * which may be the same object, in step without reassignment. An app with several launcher
     * activities yields several entries with the same package. Any exception is printed and leaves
     * the list as filled so far.
     */
    public void loadInstalledApps() {
        try {
            PackageManager pm = getPackageManager();

            if (installedApps != null) {
                installedApps.clear();
            } else {
                installedApps = new ArrayList<>();
            }
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);

            for (ResolveInfo resInfo : apps) {
                AppEntry appEntry = new AppEntry();

                appEntry.label = resInfo.loadLabel(pm).toString();
                appEntry.packageName = resInfo.activityInfo.packageName;
                appEntry.icon = resInfo.activityInfo.loadIcon(pm);

                installedApps.add(appEntry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reloads and then notifies, since the adapter does not notice list changes by itself;
     * appAdapter must already exist from initSearchAndLists.
     */
    public void refreshApps() {
        this.loadInstalledApps();
        appAdapter.notifyDataSetChanged();
    }

    /**
     * Takes a system package broadcast: an added or install action becomes installReceiverAction,
     * and every other action, not only removal, becomes uninstallReceiverAction. The action must
     * be non-null because equals is called on it.
     */
    public static void dispatchPackageBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED) || intent.getAction().equals(Intent.ACTION_PACKAGE_INSTALL))
            context.sendBroadcast(new Intent(installReceiverAction));
        else
            context.sendBroadcast(new Intent(uninstallReceiverAction));
    }

    /**
     * Passes this activity, which implements SplashLoader.Callback, together with the configured
     * URL and a false flag.
     */
    private void requestData() {
        dataLoader.fetchSplashData(this, SplashConfig.splashUrl, false);
    }

    /**
     * Stores the fixed string as the token; checkAndSync calls this before every fetch.
     */
    private void storeToken() {
        SplashConfig.saveToken(this, "token");
    }


    /**
     * Asks whether to open the store page for packageName. On OK it first tries the market:
     * scheme, which only a store app handles; if no activity takes it, the https page opens in
     * whatever handles web links. Without a connected network only a toast is shown, and both
     * buttons dismiss the dialog.
     */
    public void showInstallDialog(String packageName) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_box);

        Button dialogButton_Ok = (Button) dialog.findViewById(R.id.dialog_ok);
        Button dialogButton_Cancel = (Button) dialog.findViewById(R.id.dialog_cancel);

        dialogButton_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogButton_Ok.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (isInternetAvailable()) {
                    try {

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Internet is not available", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Receives the SplashLoader result. A null or empty list is stored as a new empty list, so
     * SplashConfig.appInfos is non-null after any callback; otherwise the given list object itself
     * is kept. The dialog flag is not used here.
     */
    @Override
    public void onDataLoaded(ArrayList<AppInfo> appList, boolean dialog) {
        if (appList == null || appList.size() <= 0) {
            SplashConfig.appInfos = new ArrayList<>();
            return;
        }
        SplashConfig.appInfos = appList;
    }

    /**
     * Attached only when ads are enabled. Once the interstitial has loaded it shows a
     * non-cancelable spinner for one second and then shows the ad, so the ad appears as soon as it
     * is ready without any user action; the other callbacks do nothing.
     */
    class AdLoadingListener extends AdListener {

        @Override
        public void onAdLoaded() {
            progressDialog = LoadingDialog.create(MainActivity.this)
                    .setStyle(LoadingDialog.Style.SPIN_INDETERMINATE)
                    .setMessage("Showing Ad").setCancelable(false);
            progressDialog.show();
            // new Handler() binds to the looper of the calling thread, so the task runs on the
            // thread that delivered onAdLoaded.
            final Handler handler = new Handler();
            handler.postDelayed(new DismissProgressTask(), 1000);
        }

        /**
         * Dismisses the spinner before showing the ad so the spinner does not sit over it.
         */
        class DismissProgressTask implements Runnable {
            public void run() {
                progressDialog.dismiss();
                interstitialAd.show();

            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdLeftApplication() {
        }


    }


    @SuppressLint("WrongConstant")
    public void hideKeyboard(EditText view) {
        // The field keeps the TYPE_NULL input type after this call.
        view.setInputType(InputType.TYPE_NULL);
        // Hides the keyboard of the window holding view; flag 0 hides it however it was opened.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Launching by index into filteredApps keeps taps matched to the rows shown while a search is
     * active. Only after a launch succeeds does it close the start menu and clear the search;
     * clearing the text fires the watcher, which restores the full list. A missing launch intent
     * throws and is only printed. appsList must already be set by initSearchAndLists.
     */
    public void setAppsItemClickListener() {
        appsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int index, long id) {

                try {
                    startActivity(getApplicationContext().getPackageManager().getLaunchIntentForPackage(filteredApps.get(index).packageName));
                    hideStartMenu();
                    searchField.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Registered once in onCreate and removed in onDestroy, so package updates keep arriving while
     * the activity is stopped.
     */
    public void registerPackageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(installReceiverAction);
        intentFilter.addAction(uninstallReceiverAction);
        registerReceiver(packageReceiver, intentFilter);
    }


    /**
     * Every action first reloads installedApps in place. The install action then only notifies the
     * adapter; the uninstall action goes through refreshApps, which reloads and notifies.
     */
    BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadInstalledApps();
            if (intent.getAction().equals(installReceiverAction)) {
                appAdapter.notifyDataSetChanged();
            }

            if (intent.getAction().equals(uninstallReceiverAction)) {
                refreshApps();
            }

        }

    };


    /**
     * Returns true when the folder lists no entries. If listFiles returns null, as it does for a
     * missing or unreadable directory, the length access throws; onCreate catches that and leaves
     * recycleBinEmpty null.
     */
    public boolean isRecycleBinEmpty() {
        File directory = new File("/sdcard/Recycle Bin");
        if (directory.listFiles().length == 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Creates a new fragment on every call, passes the given string under the key "val" and
     * replaces whatever the file pane holds, tagged "fragment". It changes no visibility, so
     * callers show the pane themselves; fileListFragment always points at the newest instance,
     * which onBackPressed inspects.
     */
    public void openFileExplorer(String title) {
        LinearLayout fragmentLayout = (LinearLayout) findViewById(R.id.fragment_layout);
        FragmentManager manager = getFragmentManager();
        android.app.FragmentTransaction transaction = manager.beginTransaction();
        fileListFragment = new FileListFragment();
        Bundle args = new Bundle();
        args.putString("val", title);
        fileListFragment.setArguments(args);
        transaction.replace(fragmentLayout.getId(), fileListFragment, "fragment");
        transaction.commit();
    }


    /**
     * Plays translate_in, then after 300 ms hides the menu, switches the inner panes back to the
     * main list instead of all apps, and clears the animation. During those 300 ms the menu still
     * reports VISIBLE to every visibility check.
     */
    public void hideStartMenu() {
        startMenu.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_in));
        startMenu.postDelayed(new Runnable() {
            @SuppressLint("WrongConstant")
            public void run() {
                startMenu.setVisibility(View.GONE);
                visibleStartMenuList.setVisibility(View.VISIBLE);
                goneStartMenuList.setVisibility(View.GONE);
                startMenu.clearAnimation();
            }
        }, 300);
    }


    /**
     * True only when an active network exists and reports connected; a network that is still
     * connecting counts as unavailable.
     */
    public boolean isInternetAvailable() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        return false;
    }


    /**
     * Must run after loadInstalledApps, because the adapter starts on installedApps itself and its
     * getCount calls size on it. Sets up the search field, the all-apps list and the long-press
     * uninstall.
     */
    public void initSearchAndLists() {

        searchField = (EditText) findViewById(R.id.search_field);
        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

                // Empty text shows everything by pointing filteredApps back at installedApps, so
                // later in-place reloads appear here without another filter pass.
                if (arg0.toString().equals("")) {

                    filteredApps = installedApps;
                    appAdapter.notifyDataSetChanged();
                } else {
                    filterApps(arg0.toString());
                }
            }
        });
        searchField.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Focus is cleared on any key, and returning false lets the field still receive
                // the key.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard(searchField);
                }
                searchField.clearFocus();
                return false;
            }
        });
        searchField.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                // Focus comes first because showSoftInput targets the focused view; SHOW_IMPLICIT
                // requests the keyboard without forcing it.
                searchField.requestFocus();
                ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        appsList = (ListView) findViewById(R.id.apps_list_window);
        filteredApps = installedApps;
        // getCount and getView read the filteredApps field on each call, so the adapter follows
        // whichever list that field holds rather than only the list passed here.
        appAdapter = new ArrayAdapter<AppEntry>(this, R.layout.all_applist_items, filteredApps) {
            public int getCount() {
                return filteredApps.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // Reuses a recycled row when the list offers one and inflates only for new rows.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.all_applist_items, null);
                }

                ((ImageView) convertView.findViewById(R.id.item_app_icon)).setImageDrawable(filteredApps.get(position).icon);
                ((TextView) convertView.findViewById(R.id.item_app_label)).setText(filteredApps.get(position).label);
                ((TextView) convertView.findViewById(R.id.item_app_name)).setText(filteredApps.get(position).packageName);

                return convertView;
            }
        };

        appsList.setAdapter(appAdapter);
        // A long press asks the system to uninstall the tapped package. EXTRA_RETURN_RESULT makes
        // the uninstaller report back, which is what lets onActivityResult see RESULT_OK under
        // code 1243. The row index is kept for that result, and returning true consumes the press
        // so no click launch follows.
        appsList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View view, int index, long id) {
                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                intent.setData(Uri.parse("package:" + filteredApps.get(index).packageName));
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                startActivityForResult(intent, 1243);
                pendingUninstallIndex = index;
                searchField.clearFocus();
                return true;
            }
        });

    }

    /**
     * Row in filteredApps awaiting an uninstall result; -1 until a long press sets it.
     */
    int pendingUninstallIndex = -1;

    /**
     * On a confirmed uninstall the stored row is removed from filteredApps at once, without
     * waiting for the package broadcast; when filteredApps is installedApps itself, the shared
     * list loses it too. Other request codes, including the 0 used for camera and settings, fall
     * through to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1243 && resultCode == RESULT_OK) {
            filteredApps.remove(pendingUninstallIndex);
            appAdapter.notifyDataSetChanged();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back works in three steps: with the file pane open and the fragment's adapter in selection
     * mode, it leaves selection mode, swaps the toolbars back and clears every file's selected
     * flag; with the pane open otherwise, it returns to the desktop grid, hides the folder button
     * and closes the start menu if shown; only with the pane hidden does the default action run,
     * which finishes the activity.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        if (fragmentLayout.getVisibility() == View.VISIBLE && fileListFragment != null && fileListFragment.fileAdapter.selectionMode) {
            fileListFragment.fileAdapter.selectionMode = false;
            findViewById(R.id.toolbar_layout_b).setVisibility(View.VISIBLE);
            findViewById(R.id.toolbar_layout).setVisibility(View.GONE);

            for (int i = 0; i < fileListFragment.fileAdapter.files.size(); i++) {
                fileListFragment.fileAdapter.files.get(i).setSelected(false);

            }
            fileListFragment.fileAdapter.notifyDataSetChanged();
        } else if (fragmentLayout.getVisibility() == View.VISIBLE) {
            gridviewLayout.setVisibility(View.VISIBLE);
            fragmentLayout.setVisibility(View.GONE);
            folderButton.setVisibility(View.GONE);

            if (startMenu.getVisibility() == View.VISIBLE) {
                hideStartMenu();
            }
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);


        // The InterstitialAd object is created either way, but it only gets an ad unit, a load
        // request and a listener when ConstActivity.enabled is set.
        interstitialAd = new InterstitialAd(this);
        if (ConstActivity.enabled) {
            interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdLoadingListener());
        }


        // Full screen hides the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestStoragePermission();
        dataLoader = new SplashLoader();

        // recycleBinExists records whether the folder existed before this run creates it;
        // documentsExists does the same for Documents.
        File recycleBin = new File("/sdcard/Recycle Bin");
        recycleBinExists = recycleBin.exists();
        if (!recycleBinExists) {
            FileUtils.createDirectory("/sdcard", "Recycle Bin");

        }
        File documents = new File("/sdcard/Documents");
        documentsExists = documents.exists();
        if (!documentsExists) {
            FileUtils.createDirectory("/sdcard", "Documents");

        }


        // Order matters: the list must exist before initSearchAndLists binds an adapter to it, and
        // appsList must exist before setAppsItemClickListener attaches to it.
        loadInstalledApps();
        initSearchAndLists();
        registerPackageReceiver();
        setAppsItemClickListener();

        // Checked after the folder is created, so a freshly made bin reads as empty; if the check
        // throws, recycleBinEmpty stays null and is still handed to the grid adapter.
        try {
            recycleBinEmpty = this.isRecycleBinEmpty();

        } catch (Exception e) {

            e.printStackTrace();
        }
        startMenu = (LinearLayout) findViewById(R.id.startMenu);
        visibleStartMenuList = (LinearLayout) findViewById(R.id.visible_start_menu_list);
        goneStartMenuList = (RelativeLayout) findViewById(R.id.gone_start_menu_list);
        settingsButton = (LinearLayout) findViewById(R.id.settings);
        powerButton = (LinearLayout) findViewById(R.id.power);
        fileExplorerButton = (LinearLayout) findViewById(R.id.file_explorer);
        allAppsButton = (LinearLayout) findViewById(R.id.all_apps);
        gridviewLayout = (LinearLayout) findViewById(R.id.gridview_layout);
        fragmentLayout = (LinearLayout) findViewById(R.id.fragment_layout);
        backView = (TextView) findViewById(R.id.backView);
        dateText = (TextView) findViewById(R.id.date);
        startButton = (Button) findViewById(R.id.start);
        searchButton = (Button) findViewById(R.id.search);
        tabsButton = (Button) findViewById(R.id.tabs);
        folderButton = (Button) findViewById(R.id.folder);

        browserIcon = (ImageView) findViewById(R.id.browser);
        gmailIcon = (ImageView) findViewById(R.id.gmail);
        storeIcon = (ImageView) findViewById(R.id.store);
        musicIcon = (ImageView) findViewById(R.id.music);
        cameraIcon = (ImageView) findViewById(R.id.camera);
        skypeIcon = (ImageView) findViewById(R.id.skype);
        photosIcon = (ImageView) findViewById(R.id.photos);
        mapsIcon = (ImageView) findViewById(R.id.maps);
        facebookIcon = (ImageView) findViewById(R.id.facebook);
        calculatorIcon = (ImageView) findViewById(R.id.calculator);


        mostUsedList = (ListView) findViewById(R.id.most_used);
        mostUsedItems = new ArrayList<>();

        // Each entry carries a bundled drawable resource instead of a loaded icon, so rows render
        // whether or not the package is installed.
        for (int index = 0; index < mostUsedLabels.length; index++) {
            AppEntry appEntry = new AppEntry();
            appEntry.label = mostUsedLabels[index];
            appEntry.iconResId = mostUsedIcons[index];
            appEntry.packageName = mostUsedPackages[index];
            mostUsedItems.add(appEntry);
        }
        mostUsedAdapter = new ArrayAdapter<AppEntry>(this, R.layout.mostused_applist_items, mostUsedItems) {
            public int getCount() {
                return mostUsedItems.size();

            }


            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.mostused_applist_items, null);
                }

                ((ImageView) convertView.findViewById(R.id.app_icon)).setImageResource(mostUsedItems.get(position).iconResId);
                ((TextView) convertView.findViewById(R.id.app_pkg_name)).setText(mostUsedItems.get(position).packageName);
                ((TextView) convertView.findViewById(R.id.app_name)).setText(mostUsedItems.get(position).label);

                return convertView;
            }
        };

        mostUsedList.setAdapter(mostUsedAdapter);
        // A package with no launch intent makes the launch throw, and the catch offers the store
        // page instead; the start menu closes only after a successful launch.
        mostUsedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
                try {
                    startActivity(getApplicationContext().getPackageManager().getLaunchIntentForPackage(mostUsedItems.get(index).packageName));
                    hideStartMenu();
                } catch (Exception e) {

                    showInstallDialog(mostUsedItems.get(index).packageName);
                }
            }
        });


        // Twenty transparent placeholders fill the grid until the delayed builder below replaces
        // them.
        gridItems = new ArrayList<>();
        gridAdapter = new MainGridAdapter(this, gridItems, gridviewLayout, fragmentLayout, recycleBinEmpty);


        for (int i = 0; i < 20; i++) {
            gridItems.add(new DriveItem("", R.drawable.transparent));
        }
        gridView = (GridView) findViewById(R.id.gridView1);
        gridView.setAdapter(gridAdapter);

        // Runs after 100 ms, once the grid has had a chance to lay out, and rebuilds four rows of
        // numColumns cells. With 5 columns and the five labels: row 0 is User, then menuLabels[4]
        // at j = 0 because k is 0, then three blanks; with k now 1, rows 1 to 3 fail k == j at j =
        // 0 and the length test for j of 1 or more, so each holds its first-column item and four
        // blanks, 20 cells in all.
        gridView.postDelayed(new Runnable() {
            @Override
            public void run() {

                numColumns = gridView.getNumColumns();
                gridItems.clear();

                // The first four desktop icons go down the first column, the rest along the first row
                int k = 0;
                for (int i = 0; i < 4; i++) {
                    gridItems.add(new DriveItem(menuLabels[i], menuIcons[i]));
                    for (int j = 0; j < numColumns - 1; j++) {
                        // k counts extras placed; extra j + 4 lands in column j + 1 only while k
                        // equals j, which can hold only in row 0 because j restarts at 0 on every
                        // row.
                        if (menuLabels.length > j + 4 && k == j) {
                            gridItems.add(new DriveItem(menuLabels[j + 4], menuIcons[j + 4]));
                            k++;
                        } else {
                            gridItems.add(new DriveItem("", R.drawable.transparent));
                        }

                    }
                }

                gridAdapter.notifyDataSetChanged();
            }
        }, 100);


        // Formatted once here as day, month and four-digit year in the default locale, so it does
        // not change while the activity stays open.
        dateText.setText("" + new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis())));


        // Toggles on GONE rather than VISIBLE, so a press during the hide animation hides again
        // instead of reopening.
        startButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                if (startMenu.getVisibility() == View.GONE) {
                    showStartMenu();
                } else {
                    hideStartMenu();
                }
            }
        });


        // A tap on the menu's own background closes it.
        startMenu.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                if (startMenu.getVisibility() == View.VISIBLE) {
                    hideStartMenu();
                }
            }
        });
        // Tries the system web-search action first; if nothing handles it, launches a fixed search
        // app package; if that has no launch intent, offers its store page.
        searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_WEB_SEARCH));
                } catch (Exception e) {
                    try {


                        String APP_URI = "com.google.android.googlequicksearchbox";
                        startActivity(getApplicationContext().getPackageManager().getLaunchIntentForPackage(APP_URI));
                    } catch (Exception e2) {

                        showInstallDialog("com.google.android.googlequicksearchbox");
                    }
                }
            }
        });

        // Acts only while the file pane is open: restores the desktop and gives the folder icon
        // its minimized look; otherwise it does nothing.
        tabsButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                if (fragmentLayout.getVisibility() == View.VISIBLE) {

                    gridviewLayout.setVisibility(View.VISIBLE);
                    fragmentLayout.setVisibility(View.GONE);
                    folderButton.setBackgroundResource(R.drawable.folder_minimize);

                }
            }
        });
        // Toggles between desktop grid and file pane, updating the folder icon to match and
        // closing the start menu if open. The pane shows whatever fragment openFileExplorer last
        // placed there.
        folderButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                if (gridviewLayout.getVisibility() == View.VISIBLE) {

                    gridviewLayout.setVisibility(View.GONE);
                    fragmentLayout.setVisibility(View.VISIBLE);
                    folderButton.setBackgroundResource(R.drawable.folder_opened);
                    if (startMenu.getVisibility() == View.VISIBLE) {
                        hideStartMenu();
                    }

                } else {

                    gridviewLayout.setVisibility(View.VISIBLE);
                    fragmentLayout.setVisibility(View.GONE);
                    folderButton.setBackgroundResource(R.drawable.folder_minimize);
                    if (startMenu.getVisibility() == View.VISIBLE) {
                        hideStartMenu();
                    }
                }


            }
        });
        // Places a new fragment, discarding any open one, then shows the pane and closes the start
        // menu; the folder icon's look is not changed here.
        fileExplorerButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                openFileExplorer("File Explorer");
                fragmentLayout.setVisibility(View.VISIBLE);
                gridviewLayout.setVisibility(View.GONE);
                hideStartMenu();
            }
        });
        // Settings opens a popup anchored under the tapped view rather than system settings
        // directly.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingShowPopup(v);
            }
        });
        // Power only finishes this activity.
        powerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // allAppsButton and backView swap the two start-menu panes; hideStartMenu also returns to
        // the main pane.
        allAppsButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                visibleStartMenuList.setVisibility(View.GONE);
                goneStartMenuList.setVisibility(View.VISIBLE);
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                visibleStartMenuList.setVisibility(View.VISIBLE);
                goneStartMenuList.setVisibility(View.GONE);
            }
        });
        // Starts image capture with request code 0, which onActivityResult does not act on.
        cameraIcon.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
                hideStartMenu();
            }
        });
        // Each fixed-package icon follows the same pattern: copying a null launch intent throws,
        // the catch turns that into the install dialog, and the start menu closes only when the
        // launch succeeds.
        browserIcon.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                try {
                    String APP_URI = "com.android.chrome";
                    startActivity(new Intent(getApplicationContext().getPackageManager().getLaunchIntentForPackage(APP_URI)));
                    hideStartMenu();
                } catch (Exception e) {
                    String APP_URI = "com.android.chrome";

                    showInstallDialog(APP_URI);
                }
            }
        });
        gmailIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    String APP_URI = "com.google.android.gm";
                    startActivity(new Intent(getApplicationContext().getPackageManager().getLaunchIntentForPackage(APP_URI)));
                    hideStartMenu();
                } catch (Exception e) {
                    showInstallDialog("com.google.android.gm");

                }
            }
        });
        storeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    String APP_URI = "com.android.vending";
                    startActivity(new Intent(getApplicationContext().getPackageManager().getLaunchIntentForPackage(APP_URI)));
                    hideStartMenu();
                } catch (Exception e) {
                    showInstallDialog("com.android.vending");

                }
            }
        });
        musicIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    String APP_URI = "com.google.android.music";
                    startActivity(new Intent(getApplicationContext().getPackageManager().getLaunchIntentForPackage(APP_URI)));
                    hideStartMenu();
                } catch (Exception e) {
                    showInstallDialog("com.google.android.music");

                }
            }
        });
        skypeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    String APP_URI = "com.skype.raider";
                    startActivity(new Intent(getApplicationContext().getPackageManager().getLaunchIntentForPackage(APP_URI)));
                    hideStartMenu();
                } catch (Exception e) {
                    showInstallDialog("com.skype.raider");
                }
            }
        });
        photosIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    String APP_URI = "com.google.android.apps.photos";
                    startActivity(new Intent(getApplicationContext().getPackageManager().getLaunchIntentForPackage(APP_URI)));
                    hideStartMenu();
                } catch (Exception e) {
                    showInstallDialog("com.google.android.apps.photos");

                }
            }
        });
        mapsIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    String APP_URI = "com.google.android.apps.maps";
                    startActivity(new Intent(getApplicationContext().getPackageManager().getLaunchIntentForPackage(APP_URI)));
                    hideStartMenu();
                } catch (Exception e) {
                    showInstallDialog("com.google.android.apps.maps");
                }
            }
        });
        facebookIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    String APP_URI = "com.facebook.katana";
                    startActivity(new Intent(getApplicationContext().getPackageManager().getLaunchIntentForPackage(APP_URI)));
                    hideStartMenu();
                } catch (Exception e) {
                    showInstallDialog("com.facebook.katana");

                }
            }
        });
        // Same pattern as the icons above, for a fixed calculator package.
        calculatorIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    String APP_URI = "com.candl.athena";
                    startActivity(new Intent(getApplicationContext().getPackageManager().getLaunchIntentForPackage(APP_URI)));
                    hideStartMenu();
                } catch (Exception e) {
                    showInstallDialog("com.candl.athena");
                }
            }
        });


        Log.d("test", "hellot messages");


    }

    /**
     * Pairs with registerPackageReceiver in onCreate.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(packageReceiver);

        super.onDestroy();
    }


    /**
     * Removes the receiver built in the matching onResume, so no connectivity broadcasts arrive
     * while paused and each resume starts with a fresh instance.
     */
    public void onPause() {
        super.onPause();

        unregisterReceiver(connectivityReceiver);
    }


    /**
     * A new receiver is built on every resume and handed this activity; it receives connectivity
     * change broadcasts until onPause.
     */
    public void onResume() {
        super.onResume();


        connectivityReceiver = new MainRefreshReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Does nothing unless SplashConfig.needsSync says so; otherwise saves the token before
     * requesting data.
     */
    public void checkAndSync() {
        if (!SplashConfig.needsSync(this)) return;
        storeToken();
        requestData();
    }

    /**
     * Builds the settings popup on every call. Width is 160 dp converted to pixels for the current
     * density, e.g. 320 px at density 2.0, height wraps content, and the final true makes it
     * focusable. Outside touches plus a background drawable let a tap outside close it.
     */
    public void settingShowPopup(final View anchorView) {
        View layout = null;
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.setting_popup, null, false);

        final PopupWindow popup = new PopupWindow(layout,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_up_bg_drawable));

        // Opens this app's own store page, falling back to the web page when no activity handles
        // market: links.
        layout.findViewById(R.id.rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                }

                popup.dismiss();
                hideStartMenu();
            }
        });

        // Opens system settings with request code 0, which onActivityResult does not act on.
        layout.findViewById(R.id.settings_mob).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS),0);
                hideStartMenu();
                popup.dismiss();
            }
        });


        popup.showAsDropDown(anchorView);


    }


    /**
     * Makes the menu visible first so the translate_out animation has a shown view to play on.
     */
    @SuppressLint("WrongConstant")
    public void showStartMenu() {

        startMenu.setVisibility(View.VISIBLE);
        startMenu.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_out));

    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
