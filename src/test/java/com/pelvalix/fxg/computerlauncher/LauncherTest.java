/*
 * Robolectric tests that drive the launcher's activities through clicks, back presses and looper
 * time, then check which activity or intent was started, which layout is visible and what lists
 * and dialogs show. A fake package manager is filled and emptied through `install`,
 * `installActivity` and `uninstall`, so app tiles, start-menu entries and the all-apps list have
 * something to resolve. Most tests open `MainActivity` through `desktop`, which also runs its
 * delayed startup work. Files placed in the recycle-bin folder by `binFile` must be deleted in
 * `finally`, because the filesystem outlives a single test.
 */
package com.pelvalix.fxg.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvalix.fxg.computerlauncher.activity.AdViewExit;
import com.pelvalix.fxg.computerlauncher.activity.MainActivity;
import com.pelvalix.fxg.computerlauncher.activity.Start_Activity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The fixed landscape screen qualifiers keep layout and grid geometry the same on every run; tests
 * still read the column count rather than assume it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LauncherTest {

    /**
     * Application context, shared by every test and reset before each one.
     */
    private Context app;

    /**
     * Runs before each test, so every test starts with storage write permission granted to the
     * application.
     */
    @Before
    public void grantStorage() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The start button opens the desktop, while back launches the exit screen and leaves the start
     * activity running.
     */
    @Test
    public void startOpensDesktopAndBackOpensExitScreen() {
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        start.findViewById(R.id.start_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.onBackPressed();
        assertEquals(AdViewExit.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertFalse(start.isFinishing());
    }

    /**
     * The bin file makes the recycle-bin tile show its filled icon; the installed package gives
     * one tile a target to launch.
     */
    @Test
    public void desktopShowsDateAndFilledBinAndOpensItsTiles() throws Exception {
        File mine = binFile();
        try {
            install("com.google.android.youtube", "YouTube");
            MainActivity a = desktop();
            // The date view must show today's date as two-digit day and month, then the full year,
            // separated by slashes.
            assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), ((TextView) a.findViewById(R.id.date)).getText().toString());
            assertEquals(R.drawable.recycle_bin_filled, shadowOf(((ImageView) tile(a, "Recycle Bin").findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
            // Each of these three tiles opens the window layout with a fragment tagged "fragment"
            // whose "val" argument equals the tile label; clicking tabs returns to the grid so the
            // next tile starts from the desktop.
            for (String label : new String[]{"User", "This PC", "Recycle Bin"}) {
                tile(a, label).performClick();
                idle(100);
                assertEquals(View.VISIBLE, a.fragmentLayout.getVisibility());
                assertEquals(View.GONE, a.gridviewLayout.getVisibility());
                assertEquals(label, a.getFragmentManager().findFragmentByTag("fragment").getArguments().getString("val"));
                a.findViewById(R.id.tabs).performClick();
            }
            tile(a, "Youtube").performClick();
            assertEquals("com.google.android.youtube", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
            // This tile's package is never installed, so clicking it shows the install dialog
            // instead of starting an activity.
            tile(a, "Whatsapp").performClick();
            assertTrue(installDialog().isShowing());
        } finally {
            // Deleting the file keeps it from filling the bin for later tests.
            mine.delete();
        }
    }

    /**
     * The expected layout is four grid rows: two tiles across the first row, and three more at the
     * start of rows two to four. With 6 columns, labels sit at indexes 0, 1, 6, 12 and 18 of 24
     * cells, and every other cell is blank.
     */
    @Test
    public void desktopPutsFourTilesDownTheFirstColumnAndTheRestAlongTheFirstRow() {
        MainActivity a = desktop();
        GridView grid = (GridView) a.findViewById(R.id.gridView1);
        int n = grid.getNumColumns();
        String[] expected = new String[4 * n];
        Arrays.fill(expected, "");
        expected[0] = "User";
        expected[1] = "Youtube";
        expected[n] = "This PC";
        expected[2 * n] = "Recycle Bin";
        expected[3 * n] = "Whatsapp";
        assertEquals(Arrays.asList(expected), labels(grid, R.id.textView1));
    }

    /**
     * `quick` and `quickPackages` are parallel arrays: button `quick[i]` must launch
     * `quickPackages[i]`, so both must keep the same length and order. Every pinned package is
     * also in `quickPackages`, so the install loop covers both lists.
     */
    @Test
    public void startMenuTogglesAndLaunchesPinnedAndQuickApps() {
        String[] pinned = {"com.android.chrome", "com.google.android.gm", "com.android.vending", "com.google.android.apps.maps"};
        int[] quick = {R.id.browser, R.id.gmail, R.id.store, R.id.music, R.id.skype, R.id.photos, R.id.maps, R.id.facebook, R.id.calculator};
        String[] quickPackages = {"com.android.chrome", "com.google.android.gm", "com.android.vending", "com.google.android.music",
                "com.skype.raider", "com.google.android.apps.photos", "com.google.android.apps.maps", "com.facebook.katana", "com.candl.athena"};
        for (String pkg : quickPackages) {
            install(pkg, pkg);
        }
        MainActivity a = desktop();
        View menu = a.findViewById(R.id.startMenu);
        a.findViewById(R.id.start).performClick();
        idle(100);
        assertEquals(View.VISIBLE, menu.getVisibility());
        ListView pinnedList = (ListView) a.findViewById(R.id.most_used);
        for (int i = 0; i < pinned.length; i++) {
            pinnedList.performItemClick(pinnedList.getChildAt(i), i, i);
            assertEquals(pinned[i], shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        }
        for (int i = 0; i < quick.length; i++) {
            a.findViewById(quick[i]).performClick();
            assertEquals(quickPackages[i], shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        }
        // The camera entry starts an image-capture action rather than a package.
        a.findViewById(R.id.camera).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivity().getAction());
        // Removing the package behind the second quick button, which is also pinned row 1, makes
        // both entries fall back to the install dialog.
        uninstall("com.google.android.gm");
        a.findViewById(R.id.gmail).performClick();
        assertTrue(installDialog().isShowing());
        // Dismissing first means the next `isShowing` check can only pass if the pinned row shows
        // a new dialog.
        installDialog().dismiss();
        pinnedList.performItemClick(pinnedList.getChildAt(1), 1, 1);
        assertTrue(installDialog().isShowing());
        // A second click on start hides the menu; the 300 ms idle runs any delayed work before
        // visibility is checked.
        a.findViewById(R.id.start).performClick();
        idle(300);
        assertEquals(View.GONE, menu.getVisibility());
    }

    /**
     * File explorer opens the window with "val" set to "File Explorer". Settings opens a popup
     * window whose entries start the store page and system settings, and power finishes the
     * activity.
     */
    @Test
    public void startMenuOpensExplorerSettingsPopupAndPowerCloses() {
        MainActivity a = desktop();
        a.findViewById(R.id.start).performClick();
        a.findViewById(R.id.file_explorer).performClick();
        idle(300);
        assertEquals(View.VISIBLE, a.fragmentLayout.getVisibility());
        assertEquals("File Explorer", a.getFragmentManager().findFragmentByTag("fragment").getArguments().getString("val"));
        a.findViewById(R.id.settings).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.rate_us).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        // Settings is clicked again so the popup is fetched afresh before using its second entry.
        a.findViewById(R.id.settings).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.settings_mob).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.power).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Covers launch from a filtered list, uninstall through a long click and the result callback,
     * and reloads caused by package broadcasts.
     */
    @Test
    public void allAppsLaunchesUninstallsAndReloadsOnPackageChanges() {
        install("org.example.alpha", "Alpha Notes");
        MainActivity a = desktop();
        ListView list = allApps(a);
        assertTrue(labels(list, R.id.item_app_label).contains("Alpha Notes"));
        // Filtering by "alpha" puts the target app at row 0, which the item click below relies on.
        a.searchField.setText("alpha");
        idle(100);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("org.example.alpha", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        // Launching an app clears the search text, and after 300 ms the start menu is gone.
        assertEquals("", a.searchField.getText().toString());
        idle(300);
        assertEquals(View.GONE, a.findViewById(R.id.startMenu).getVisibility());

        // The start menu closed after the launch, so all apps is reopened to get the list again.
        list = allApps(a);
        int row = labels(list, R.id.item_app_label).indexOf("Alpha Notes");
        list.getChildAt(row).performLongClick();
        ShadowActivity.IntentForResult uninstall = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals("package:org.example.alpha", uninstall.intent.getDataString());
        // The launcher must use this request code for the uninstall request; the result test below
        // depends on the code and on RESULT_OK both matching.
        assertEquals(1243, uninstall.requestCode);
        // The package is removed before the result is delivered, so the reload the result triggers
        // no longer finds it.
        uninstall("org.example.alpha");
        shadowOf(a).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        // Snapshot of the list after removal, used at the end to check that add and remove
        // broadcasts restore it exactly.
        List<String> left = labels(list, R.id.item_app_label);
        assertFalse(left.contains("Alpha Notes"));

        // Robolectric registers manifest receivers by their actions alone, so no package: data.
        install("org.example.beta", "Beta Board");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED));
        idle(100);
        assertTrue(labels(list, R.id.item_app_label).contains("Beta Board"));
        uninstall("org.example.beta");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED));
        idle(100);
        assertEquals(left, labels(list, R.id.item_app_label));
    }

    /**
     * Matching is by label prefix, ignoring case. "cHR" keeps "Chrome" but drops "Google Chrome",
     * whose text contains the match but doesn't start with it. Clearing the text restores the full
     * list in its original order.
     */
    @Test
    public void searchKeepsLabelsStartingWithTheTextIgnoringCaseAndEmptyTextShowsAll() {
        install("org.example.chrome", "Chrome");
        install("org.example.gchrome", "Google Chrome");
        MainActivity a = desktop();
        ListView list = allApps(a);
        List<String> all = labels(list, R.id.item_app_label);
        assertTrue(all.contains("Google Chrome"));
        a.searchField.setText("cHR");
        assertEquals(Arrays.asList("Chrome"), labels(list, R.id.item_app_label));
        a.searchField.setText("");
        assertEquals(all, labels(list, R.id.item_app_label));
    }

    /**
     * The list must stay unchanged for a cancelled uninstall result and for an OK result that
     * belongs to the camera request, which has a different request code.
     */
    @Test
    public void uninstallResultKeepsTheRowUnlessItIsTheUninstallRequestWithOk() {
        install("org.example.alpha", "Alpha Notes");
        MainActivity a = desktop();
        ListView list = allApps(a);
        List<String> all = labels(list, R.id.item_app_label);
        list.getChildAt(all.indexOf("Alpha Notes")).performLongClick();
        Intent uninstall = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(uninstall, Activity.RESULT_CANCELED, null);
        assertEquals(all, labels(list, R.id.item_app_label));
        a.findViewById(R.id.camera).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(all, labels(list, R.id.item_app_label));
    }

    /**
     * Cancel closes the install dialog without starting anything. OK opens the store details page
     * for the tile's package, then closes the dialog.
     */
    @Test
    public void installDialogOpensStoreOrCancelsAndSearchFallsBackToGoogleThenItsInstallDialog() {
        MainActivity a = desktop();
        tile(a, "Whatsapp").performClick();
        Dialog dialog = installDialog();
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        tile(a, "Whatsapp").performClick();
        dialog = installDialog();
        dialog.findViewById(R.id.dialog_ok).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.whatsapp", store.getDataString());
        assertFalse(dialog.isShowing());

        // With activity checks on, starting an intent that nothing resolves throws, so the search
        // button must handle that case. The search button tries a web-search activity first, then
        // the search app's launcher, and only then the install dialog; each later step here makes
        // an earlier choice resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.search).performClick();
        assertTrue(installDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        install("com.google.android.googlequicksearchbox", "Google");
        a.findViewById(R.id.search).performClick();
        assertEquals("com.google.android.googlequicksearchbox", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        IntentFilter webSearch = new IntentFilter(Intent.ACTION_WEB_SEARCH);
        webSearch.addCategory(Intent.CATEGORY_DEFAULT);
        installActivity("org.example.websearch", "Search", webSearch);
        a.findViewById(R.id.search).performClick();
        assertEquals(Intent.ACTION_WEB_SEARCH, shadowOf(a).getNextStartedActivity().getAction());
    }

    /**
     * An inactive network makes the dialog's OK button show a toast and close the dialog, without
     * launching the store.
     */
    @Test
    public void installDialogOfflineSaysNoInternetAndOpensNothing() {
        MainActivity a = desktop();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is reported as a disconnected wifi network, which the launcher's
        // connectivity check must treat as offline.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        tile(a, "Whatsapp").performClick();
        Dialog dialog = installDialog();
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals("Internet is not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    /**
     * The folder button on the taskbar toggles between window and desktop. Back first clears a
     * file selection and only then leaves the window.
     */
    @Test
    public void taskbarTogglesTheWindowAndBackLeavesSelectionThenTheWindow() throws Exception {
        File mine = binFile();
        try {
            MainActivity a = desktop();
            tile(a, "Recycle Bin").performClick();
            idle(100);
            View folder = a.findViewById(R.id.folder);
            folder.performClick();
            assertEquals(View.VISIBLE, a.gridviewLayout.getVisibility());
            assertEquals(View.GONE, a.fragmentLayout.getVisibility());
            folder.performClick();
            assertEquals(View.GONE, a.gridviewLayout.getVisibility());
            assertEquals(View.VISIBLE, a.fragmentLayout.getVisibility());
            a.findViewById(R.id.tabs).performClick();
            assertEquals(View.VISIBLE, a.gridviewLayout.getVisibility());
            assertEquals(View.GONE, a.fragmentLayout.getVisibility());

            // Folder reopens the window left by tabs. The file list fills from work outside the
            // main looper, so the loop advances the looper and sleeps in real time, for up to 500
            // tries of about 20 ms. If the file never appears, `row` stays -1 and the long click
            // fails.
            folder.performClick();
            ListView files = (ListView) a.findViewById(R.id.listView);
            int row = -1;
            for (int i = 0; i < 500 && row < 0; i++) {
                idle(10);
                Thread.sleep(10);
                row = childWithText(files, R.id.explorer_resName, mine.getName());
            }
            // A long click selects the row, which swaps in the selection toolbar.
            files.getChildAt(row).performLongClick();
            assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar_layout).getVisibility());
            a.onBackPressed();
            assertEquals(View.GONE, a.findViewById(R.id.toolbar_layout).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar_layout_b).getVisibility());
            assertEquals(View.VISIBLE, a.fragmentLayout.getVisibility());
            a.onBackPressed();
            assertEquals(View.VISIBLE, a.gridviewLayout.getVisibility());
            assertEquals(View.GONE, a.fragmentLayout.getVisibility());
            assertFalse(a.isFinishing());
        } finally {
            mine.delete();
        }
    }

    /**
     * The startup spinner must stay for at least 900 ms and be gone by 1100 ms. Exactly one
     * "InterstitialAd" log line appears once it closes.
     */
    @Test
    public void adAtStartSpinsForOneSecondThenIsShown() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(texts(spinner.getWindow().getDecorView()).contains("Showing Ad"));
        idle(900);
        assertTrue(spinner.isShowing());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        idle(200);
        assertFalse(spinner.isShowing());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    /**
     * Advances the main looper's clock by the given time, running every task that falls due in
     * that span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Builds the desktop through the full lifecycle, then runs a second of delayed startup work so
     * tests see settled views.
     */
    private static MainActivity desktop() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        return a;
    }

    /**
     * Opens the start menu, then the all-apps window, and returns its list once 100 ms of pending
     * work has run.
     */
    private static ListView allApps(MainActivity a) {
        a.findViewById(R.id.start).performClick();
        a.findViewById(R.id.all_apps).performClick();
        idle(100);
        return (ListView) a.findViewById(R.id.apps_list_window);
    }

    /**
     * The nanosecond suffix gives each call a fresh name. `mkdirs` creates the bin folder when
     * missing, and its result is ignored because it is false when the folder exists. Asserting
     * `createNewFile` makes a leftover file with the same name fail the test.
     */
    private static File binFile() throws Exception {
        File mine = new File("/sdcard/Recycle Bin", "launcher-test-" + System.nanoTime() + ".txt");
        mine.getParentFile().mkdirs();
        assertTrue(mine.createNewFile());
        return mine;
    }

    /**
     * Only laid-out grid children are searched; a missing label fails with a message that names
     * it.
     */
    private static View tile(MainActivity a, String label) {
        GridView grid = (GridView) a.findViewById(R.id.gridView1);
        int i = childWithText(grid, R.id.textView1, label);
        assertTrue("no tile " + label, i >= 0);
        return grid.getChildAt(i);
    }

    /** The index of the laid-out row whose view with the given id shows the text, or -1. */
    private static int childWithText(ViewGroup rows, int id, String text) {
        // Each row must contain a TextView with the given id, or the cast or lookup fails. The
        // first match wins.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(id)).getText().toString().equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The latest dialog counts as the install dialog only if it has an OK button, which tells it
     * apart from other dialogs such as the startup spinner.
     */
    private static Dialog installDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.dialog_ok));
        return dialog;
    }

    /** The text each row shows in the given view, as the list's own adapter draws it. */
    private static List<String> labels(android.widget.AdapterView<?> list, int id) {
        // Rows are built from the adapter with no recycled view, so rows that aren't laid out are
        // included and filtered contents are seen at once.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * Collects every text in the view tree depth-first, with a parent's text before its
     * children's.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * A MAIN/LAUNCHER filter makes the package appear as a launchable app.
     */
    private static void install(String pkg, String label) {
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        installActivity(pkg, label, launcher);
    }

    /**
     * The label is set as `nonLocalizedLabel`, so it needs no resources. The single activity is
     * always named `pkg + ".Main"`, which `uninstall` relies on to remove it.
     */
    private static void installActivity(String pkg, String label, IntentFilter filter) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * Both the activity and the package are removed, so neither intent resolution nor package
     * lookup still finds the app.
     */
    private static void uninstall(String pkg) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.removeActivity(new ComponentName(pkg, pkg + ".Main"));
        pm.removePackage(pkg);
    }
}
