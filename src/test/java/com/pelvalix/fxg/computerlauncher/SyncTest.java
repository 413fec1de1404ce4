package com.pelvalix.fxg.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.pelvalix.fxg.computerlauncher.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.SplashConfig;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private HttpServer server;
    private volatile String body;
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private String baseUrl;
    private Context app;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        baseUrl = SplashConfig.baseUrl;
        SplashConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/splash/";
        SplashConfig.appInfos = null;
        app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        server.stop(0);
        SplashConfig.baseUrl = baseUrl;
        SplashConfig.appInfos = null;
    }

    @Test
    public void connectivityBroadcastWhileOnlineSavesTokenAndFillsAppInfos() throws Exception {
        body = "{\"status\":true,\"privacy_link\":\"http://ads.example/p\",\"ac_link\":\"http://ads.example/a\",\"data\":["
                + "{\"application_name\":\"Tide Timer\",\"application_link\":\"org.example.tide\",\"icon_link\":\"http://ads.example/t.png\"},"
                + "{\"application_name\":\"Grid Paint\",\"application_link\":\"org.example.grid\",\"icon_link\":\"http://ads.example/g.png\"}]}";
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs().getString("token", null));

        shadowOf(cm).setActiveNetworkInfo(online);
        sync(a);
        assertEquals("token", prefs().getString("token", null));
        assertEquals("/splash/" + app.getPackageName() + "/apps.json", paths.get(0));
        assertEquals(new JSONObject(body).toString(), prefs().getString("splash_json", null));
        assertEquals(2, SplashConfig.appInfos.size());
        assertEquals("http://ads.example/p", SplashConfig.privacyLink);
    }

    @Test
    public void statusFalseOrAnEntryMissingAFieldLeavesAnEmptyList() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        body = "{\"status\":false,\"privacy_link\":\"p\",\"ac_link\":\"a\",\"data\":["
                + "{\"application_name\":\"Tide Timer\",\"application_link\":\"org.example.tide\",\"icon_link\":\"t.png\"}]}";
        sync(a);
        assertTrue(SplashConfig.appInfos.isEmpty());

        SplashConfig.appInfos = null;
        body = "{\"status\":true,\"privacy_link\":\"p\",\"ac_link\":\"a\",\"data\":["
                + "{\"application_name\":\"Tide Timer\",\"application_link\":\"org.example.tide\",\"icon_link\":\"t.png\"},"
                + "{\"application_name\":\"Grid Paint\",\"application_link\":\"org.example.grid\"}]}";
        sync(a);
        assertTrue(SplashConfig.appInfos.isEmpty());
    }

    /** Sends the connectivity broadcast and waits, at most 10 s, for the sync to report. */
    private void sync(MainActivity a) throws InterruptedException {
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (int i = 0; i < 1000 && SplashConfig.appInfos == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
