/*
 * Runs LaunchActivity under Robolectric against a local BackendStub server, along each way out of
 * the launch screen. On a first run that means consent, the system-info fetch, the splash ad and
 * then MainActivity; other tests close without consent, run with no network, start as a returning
 * user, or get an unknown-package or failed, erroring or unreadable config reply, and all but the
 * close path still reach MainActivity. setUp wipes saved preferences and the static
 * MyApp.systemInfoBean, because both outlive a single test. Each test must assign backend, since
 * tearDown stops it.
 */
package com.rennerel.funs.ui;

import static com.rennerel.funs.TestSupport.started;
import static com.rennerel.funs.TestSupport.useBackend;
import static com.rennerel.funs.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rennerel.funs.HttpUtils;
import com.rennerel.funs.R;
import com.rennerel.funs.SpUtils;
import com.rennerel.funs.bean.SystemInfoBean;
import com.rennerel.funs.presenter.MainPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendStub;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * freshInstallEndsOnHome is the README's start command: it runs the app from its launcher screen
 * to the home tab against the backend stand-in and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        // With preferences cleared, the Agreement flag reads as its default 0, which makes this a
        // first launch.
        SpUtils.clear(RuntimeEnvironment.getApplication());
        MyApp.systemInfoBean = null;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void freshInstallEndsOnHome() throws Exception {
        backend = useBackend(BackendStub.start());
        // Gives the active network a wifi transport with internet capability, so no connectivity
        // toast appears; withoutWifiOrCellularWarnsAndGoesOn leaves this out.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull(ShadowToast.getTextOfLatestToast());
        screen("LaunchActivity");
        AgreementDialog dialog = agreementDialog();
        screen("AgreementDialog");

        // The first clickable span in the dialog's text opens AgreementActivity, checked through
        // the intent the launch activity started.
        TextView content = dialog.findViewById(R.id.content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        assertEquals(AgreementActivity.class.getName(), started(launch).getComponent().getClassName());
        screen("AgreementActivity (《隐私政策》)");

        // Accepting stores Agreement = 1 and is followed by the system-info request, whose result
        // lands in the static MyApp.systemInfoBean.
        dialog.findViewById(R.id.sure).performClick();
        assertEquals(1, SpUtils.getInt(launch, "Agreement", 0));
        waitFor(() -> MyApp.systemInfoBean != null);
        // BackendStub.systemInfo answers with the ad map that apps.json stores for the posted
        // package name, so this value comes from that file.
        assertEquals("b6500c1f100001", MyApp.systemInfoBean.getData().getAd().getSplashAd());
        screen("system info: ads " + MyApp.systemInfoBean.getData().getAd().getAppId());

        FrameLayout adContainer = launch.findViewById(R.id.fl_ad_container);
        waitFor(() -> adContainer.getChildCount() > 0);
        assertEquals("广告", ((TextView) adContainer.getChildAt(0)).getText().toString());
        screen("splash ad");

        // Runs main-thread tasks falling due within 10 s. Afterwards the only start recorded is
        // MainActivity, the second started() gives null, and the launch screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent main = started(launch);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(started(launch));
        assertTrue(launch.isFinishing());

        // MainActivity is built from the exact intent the launch screen sent, and it must open on
        // the home tab.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(R.id.nav_home, ((BottomNavigationView) home.findViewById(R.id.bottomNav)).getSelectedItemId());
        screen("MainActivity 首页: " + ((RecyclerView) home.findViewById(R.id.rv_recipes)).getAdapter().getItemCount() + " recipes");
    }

    @Test
    public void closeFinishesWithoutConsent() throws Exception {
        backend = useBackend(BackendStub.start());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Closing finishes the activity and leaves Agreement at 0, the value that made the dialog
        // appear.
        agreementDialog().findViewById(R.id.close).performClick();
        assertTrue(launch.isFinishing());
        assertEquals(0, SpUtils.getInt(launch, "Agreement", 0));
    }

    @Test
    public void withoutWifiOrCellularWarnsAndGoesOn() throws Exception {
        backend = useBackend(BackendStub.start());
        // No network capabilities are set here, so the launch screen toasts 网络未连接 and still goes
        // on to show the agreement dialog.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
        agreementDialog();
    }

    @Test
    public void secondLaunchGoesStraightToMain() throws Exception {
        backend = useBackend(BackendStub.start());
        // A stored Agreement of 1 skips the dialog entirely, and the activity finishes into
        // MainActivity.
        SpUtils.putInt(RuntimeEnvironment.getApplication(), "Agreement", 1);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(() -> launch.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started(launch).getComponent().getClassName());
    }

    @Test
    public void unknownPackageGoesOnToMain() throws Exception {
        // An empty package map makes BackendStub.systemInfo answer code 404 with no data, whatever
        // package is posted.
        backend = useBackend(BackendStub.start(Collections.emptyMap()));
        SpUtils.putInt(RuntimeEnvironment.getApplication(), "Agreement", 1);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AtomicInteger failed = new AtomicInteger();
        // Swaps in a presenter whose view records the fail code and then forwards both callbacks
        // to the activity, so the activity's own handling still runs.
        launch.presenter = new MainPresenter(new MainPresenter.MainView() {
            @Override
            public void loadingInitialSystemInfo(SystemInfoBean systemInfoBean) {
                launch.loadingInitialSystemInfo(systemInfoBean);
            }

            @Override
            public void fail(int code, String msg) {
                failed.set(code);
                launch.fail(code, msg);
            }
        }, launch);
        waitFor(() -> launch.isFinishing());
        assertEquals(404, failed.get());
        assertNull(MyApp.systemInfoBean);
        assertEquals(MainActivity.class.getName(), started(launch).getComponent().getClassName());
    }

    @Test
    public void failedOrUnreadableConfigGoesOnToMain() throws Exception {
        // Assigned so tearDown has a server to stop. The interceptors below answer every request
        // without calling proceed, so nothing reaches this server.
        backend = BackendStub.start();
        SpUtils.putInt(RuntimeEnvironment.getApplication(), "Agreement", 1);
        // Four bad replies in turn: an IOException, HTTP 500, an empty 200 body and an HTML 200
        // body. Each must still end in MainActivity and leave systemInfoBean null.
        for (Interceptor answer : Arrays.<Interceptor>asList(
                chain -> {
                    throw new IOException("unreachable");
                },
                chain -> reply(chain, 500, "{}"),
                chain -> reply(chain, 200, ""),
                chain -> reply(chain, 200, "<html></html>"))) {
            // Clearing the shared static builder first means only the current answer sees the
            // request, not any interceptor added earlier.
            HttpUtils.httpClientBuilder.interceptors().clear();
            HttpUtils.httpClientBuilder.addInterceptor(answer);
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            waitFor(() -> launch.isFinishing());
            assertEquals(MainActivity.class.getName(), started(launch).getComponent().getClassName());
        }
        assertNull(MyApp.systemInfoBean);
    }

    /**
     * Builds a response without a network call. OkHttp's Response.Builder requires a request, a
     * protocol, a code and a non-null message, hence the empty message.
     */
    private static Response reply(Interceptor.Chain chain, int code, String body) {
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    /**
     * Runs main-looper tasks due within 500 ms, then casts the latest dialog, so this fails unless
     * that dialog is a showing AgreementDialog.
     */
    private static AgreementDialog agreementDialog() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Writes progress to standard output only; no assertion reads it.
     */
    private static void screen(String name) {
        System.out.println("reached: " + name);
    }
}
