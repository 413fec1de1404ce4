/*
 * Runs AdViewExit under Robolectric against a local HTTP server that answers the ad host's
 * requests and records each one. The first test preloads the shared AdItem list so the screen
 * shows it. It then checks the grid, a tile tap's store intent and click report, and the Back, No
 * and Yes buttons. The second test starts with the list empty and checks that the screen fetches,
 * shows and stores the served apps. The After step stops the server and empties the shared list,
 * so neither test sees the other's data.
 */
package com.pelvalix.fxg.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvalix.fxg.computerlauncher.activity.AdViewExit;
import com.pelvalix.fxg.computerlauncher.activity.Start_Activity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The exit screen against its own ad host on 127.0.0.1:80, where stubs/hosts sends ads.example.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    /**
     * The fetch reply: a success flag and two apps, each with the name, description, package and
     * icon fields.
     */
    private static final String ADS = "{\"success\":1,\"data\":["
            + "{\"app_name\":\"Tide Timer\",\"app_desc\":\"d\",\"package_name\":\"org.example.tide\",\"app_icon\":\"http://ads.example/t.png\"},"
            + "{\"app_name\":\"Grid Paint\",\"app_desc\":\"d\",\"package_name\":\"org.example.grid\",\"app_icon\":\"http://ads.example/g.png\"}]}";

    private HttpServer server;
    /**
     * Copy-on-write, because the server's handler thread adds to it while the test thread reads it
     * in waitFor.
     */
    private final List<String> posts = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        // Binding port 80 needs the test process to be allowed to use it; a backlog of 0 leaves
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(in);
            String path = exchange.getRequestURI().getPath();
            // Each request is recorded as its path, a question mark, then its body, so a posted
            // form reads like a query string.
            posts.add(path + "?" + in.toString(StandardCharsets.UTF_8));
            // Only the fetch endpoint gets the ads JSON; every other request gets the text 1.
            byte[] bytes = (path.endsWith("getalladsnew.php") ? ADS : "1").getBytes(StandardCharsets.UTF_8);
            // Paths not ending in .php get a 404, so the .png icon requests fail.
            exchange.sendResponseHeaders(path.endsWith(".php") ? 200 : 404, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
        // Empties the static list, which the second test needs empty and which the exit screen may
        // have filled.
        Start_Activity.AdItem.setAdList(new ArrayList<>());
    }

    @Test
    public void givenAppsShowInThreeColumnsAndTapYesNoAndBackDoTheirPart() throws Exception {
        ArrayList<Start_Activity.AdItem> ads = new ArrayList<>();
        for (String name : new String[]{"Quiet Notes", "Sum Pad"}) {
            Start_Activity.AdItem ad = new Start_Activity.AdItem();
            ad.setAppName(name);
            // Package names end in the app's first letter, so Sum Pad's is org.example.S, the id
            // that the tap assertion expects.
            ad.setPackageName("org.example." + name.charAt(0));
            ad.setAppIcon("http://ads.example/" + name.charAt(0) + ".png");
            ads.add(ad);
        }
        // Set before the screen opens, so the screen has these two apps when it is created.
        Start_Activity.AdItem.setAdList(ads);
        AdViewExit exit = openExitScreen();
        RecyclerView grid = (RecyclerView) exit.findViewById(R.id.ad_exit_recycle_view);
        assertEquals(Arrays.asList("Quiet Notes", "Sum Pad"), names(grid));
        // Three columns, even though there are only two apps.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Child 1 is Sum Pad, the second tile in layout order.
        grid.getChildAt(1).performClick();
        // The tap opens the store page of the tapped package.
        assertEquals("market://details?id=org.example.S", shadowOf(exit).getNextStartedActivity().getDataString());
        // The click is also posted to the ad host with this app's package, the clicked package and
        // adtype 2. waitFor polls because the post runs off the main thread.
        waitFor(() -> posts.contains("/prank_adservice/updatedownloadcount.php?frompackagename="
                + exit.getPackageName() + "&clickedpackagename=org.example.S&adtype=2"));

        exit.onBackPressed();
        // Back on the exit screen leaves it open.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.btnno).performClick();
        Intent no = shadowOf(exit).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), no.getComponent().getClassName());
        // No returns to Start_Activity with CLEAR_TOP, which clears the activities above an
        // existing start screen instead of stacking a new one.
        assertTrue((no.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        exit.findViewById(R.id.btnyes).performClick();
        // Yes sends ACTION_CLOSE, the first broadcast of the test, and finishes the screen.
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void anEmptyListIsFetchedFromTheAdHost() throws Exception {
        AdViewExit exit = openExitScreen();
        RecyclerView grid = (RecyclerView) exit.findViewById(R.id.ad_exit_recycle_view);
        // Two children appear only after the fetch reply has been parsed and bound.
        waitFor(() -> grid.getChildCount() == 2);
        // The first recorded request is the fetch, whose body carries this app's package name.
        assertEquals("/prank_adservice/getalladsnew.php?packagename=" + exit.getPackageName(), posts.get(0));
        assertEquals(Arrays.asList("Tide Timer", "Grid Paint"), names(grid));
        // The fetched apps are also written back to the shared list.
        assertEquals(2, Start_Activity.AdItem.getAdList().size());
    }

    /** Opens the exit screen as the app does: Back on the start screen. */
    private static AdViewExit openExitScreen() {
        // setup drives create, start and resume. Back then records the AdViewExit intent, and the
        // exit screen is built from that intent as the app would start it.
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        start.onBackPressed();
        return Robolectric.buildActivity(AdViewExit.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    private static List<String> names(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Reads each attached tile's name view in layout order; tiles not yet attached are not
            // counted.
            out.add(((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return out;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds, each giving 20 ms of looper time and a 10 ms real sleep. The sleep
        // lets the server and network threads run, and the idle lets their main-thread callbacks
        // run.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Checks once more, so that a timeout fails here while the condition is still false.
        assertTrue(done.getAsBoolean());
    }
}
