package com.rennerel.funs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rennerel.funs.bean.SystemInfoBean;
import com.rennerel.funs.ui.MyApp;

import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

/**
 * Shared by the tests: the backend stand-in, waiting on the main looper, screens and their lists.
 */
public final class TestSupport {

    /**
     * Points HttpUtils' hosts at the stand-in, as the start command does.
     */
    public static BackendStub useBackend(BackendStub backend) {
        HttpUtils.httpClientBuilder.interceptors().clear();
        HttpUtils.httpClientBuilder.addInterceptor(backend.redirect());
        return backend;
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds, while OkHttp and Glide
     * work on their threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The ad configuration the backend stand-in serves for this app, without the given fields.
     */
    public static SystemInfoBean servedInfo(String... without) {
        JsonObject apps = new Gson().fromJson(new InputStreamReader(
                BackendStub.class.getResourceAsStream("apps.json"), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject ad = apps.getAsJsonObject("com.rennerel.funs");
        for (String field : without) {
            ad.remove(field);
        }
        JsonObject data = new JsonObject();
        data.add("ad", ad);
        JsonObject info = new JsonObject();
        info.addProperty("code", 200);
        info.add("data", data);
        return new Gson().fromJson(info, SystemInfoBean.class);
    }

    /**
     * What LaunchActivity does with the system info: keeps it and sets the ads up.
     */
    public static void useAds(SystemInfoBean info) {
        MyApp.systemInfoBean = info;
        MyApp.getInstance().initAdSdk(info.getData().getAd());
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Lays the list out tall enough for every row and reads the recipe names.
     */
    public static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30_000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_recipe_name)).getText().toString());
        }
        return names;
    }
}
