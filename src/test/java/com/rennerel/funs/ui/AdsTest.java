/*
 * Drives each ad format through the app's screens, with the configuration from servedInfo
 * installed by useAds. Banner and native ads are detected by the placeholder view that the SDK
 * puts in a container. Interstitial and rewarded shows are detected by counting the SDK's show log
 * lines per placement id. Preferences are cleared and the full configuration reinstalled before
 * every test, because both persist in static or stored state.
 */
package com.rennerel.funs.ui;

import static com.rennerel.funs.TestSupport.open;
import static com.rennerel.funs.TestSupport.servedInfo;
import static com.rennerel.funs.TestSupport.started;
import static com.rennerel.funs.TestSupport.useAds;
import static com.rennerel.funs.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rennerel.funs.R;
import com.rennerel.funs.SpUtils;
import com.rennerel.funs.data.RecipeData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Every ad format through BaseActivity's methods, with the configuration the backend serves.
 * The splash ad's way to the main screen runs in LaunchTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        SpUtils.clear(RuntimeEnvironment.getApplication());
        useAds(servedInfo());
    }

    @Test
    public void splashWithoutIdGoesStraightToMain() {
        // Without a splash id, the launch screen skips the ad and starts MainActivity at once.
        useAds(servedInfo("splashAd"));
        LaunchActivity launch = open(LaunchActivity.class, null);
        launch.showOpenAds(true, (FrameLayout) launch.findViewById(R.id.fl_ad_container));
        assertEquals(MainActivity.class.getName(), started(launch).getComponent().getClassName());
    }

    @Test
    public void bannerShowsInEachScreensContainer() {
        // A built-in recipe, passed as the Serializable recipe extra.
        Intent recipe = new Intent().putExtra("recipe", RecipeData.getBuiltInRecipes().get(0));
        assertAd(open(MainActivity.class, null).findViewById(R.id.adsView));
        assertAd(open(CategoryDetailActivity.class, new Intent().putExtra("category", "川菜")).findViewById(R.id.adsViewCat));
        assertAd(open(RecipeDetailActivity.class, recipe).findViewById(R.id.adsViewDetail));
        assertAd(open(CookingTipsActivity.class, null).findViewById(R.id.adsViewTips));
        assertAd(open(AboutActivity.class, null).findViewById(R.id.adsView));
    }

    @Test
    public void nativeShowsOnCategoryFavouriteAndProfile() {
        MainActivity main = open(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Pages 1 to 3 are the category, favourite and profile fragments; the home page at 0 is
        // not checked.
        for (int page = 1; page <= 3; page++) {
            pager.setCurrentItem(page);
            View container = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.adsView);
            assertEquals(View.VISIBLE, container.getVisibility());
            assertAd(container);
        }
    }

    @Test
    public void interstitialShowsOnRecipeFeedbackAndSave() {
        // Preloads with null arguments, keeping any callback set earlier, and waits until the ad
        // is ready so the first show is immediate.
        MyApp.getInstance().getInsertAd().load(null, null);
        waitFor(() -> MyApp.getInstance().getInsertAd().isReady());
        open(FeedbackActivity.class, null);
        // The feedback screen shows the preloaded ad as it opens, so this count is checked without
        // waiting.
        assertEquals(1, shown("b6500c1f100002"));

        open(RecipeDetailActivity.class, new Intent().putExtra("recipe", RecipeData.getBuiltInRecipes().get(0)));
        // Later shows may wait for a reload, so these counts are polled.
        waitFor(() -> shown("b6500c1f100002") == 2);

        AddRecipeActivity add = open(AddRecipeActivity.class, null);
        ((EditText) add.findViewById(R.id.et_name)).setText("葱油拌面");
        ((EditText) add.findViewById(R.id.et_ingredients)).setText("面条");
        ((EditText) add.findViewById(R.id.et_steps)).setText("拌面");
        add.findViewById(R.id.tv_save).performClick();
        waitFor(() -> shown("b6500c1f100002") == 3);
    }

    @Test
    public void rewardRowShowsRewardedAdOrSaysThereIsNone() {
        MainActivity main = open(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Page 3, the profile page, holds the reward row, and the dialog opened here must be
        // closed once the rewarded ad shows.
        main.DialogShow();
        main.findViewById(R.id.menu_reward).performClick();
        waitFor(() -> shown("b6500c1f100003") == 1);
        assertFalse(main.loadingDialog.isShowing());

        // With no rewarded id configured, tapping the row only shows a toast.
        useAds(servedInfo("rewardedVideoAd"));
        main.findViewById(R.id.menu_reward).performClick();
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits for the ad SDK stand-in's placeholder in the container.
     */
    private static void assertAd(View container) {
        ViewGroup group = (ViewGroup) container;
        waitFor(() -> group.getChildCount() > 0);
        // The SDK's placeholder view carries the text 广告.
        assertEquals("广告", ((TextView) group.getChildAt(0)).getText().toString());
    }

    private static long shown(String placementId) {
        // Counts the log lines tagged ATAd that read show followed by the id.
        return ShadowLog.getLogsForTag("ATAd").stream().filter(log -> log.msg.equals("show " + placementId)).count();
    }
}
