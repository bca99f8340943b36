/*
 * Opens the recipe book's screens and checks what each shows and where each tap leads. The screens
 * covered are the MainActivity tabs, home search and filter chips, category counts and lists, the
 * detail page's rating and favourite, adding a recipe with and without a picked image, and the
 * profile, feedback, about and agreement pages. State kept outside an activity is checked by
 * opening a second screen after changing it in the first. A fresh RecipeStorage per test seeds
 * user recipes and reads back what AddRecipeActivity saved, after setUp has wiped saved
 * preferences and the static systemInfoBean.
 */
package com.rennerel.funs.ui;

import static com.rennerel.funs.TestSupport.names;
import static com.rennerel.funs.TestSupport.open;
import static com.rennerel.funs.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rennerel.funs.R;
import com.rennerel.funs.SpUtils;
import com.rennerel.funs.data.RecipeBean;
import com.rennerel.funs.data.RecipeData;
import com.rennerel.funs.data.RecipeStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The recipe book's screens, opened the way the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeScreensTest {

    private RecipeStorage storage;

    @Before
    public void setUp() {
        SpUtils.clear(RuntimeEnvironment.getApplication());
        MyApp.systemInfoBean = null;
        storage = new RecipeStorage(RuntimeEnvironment.getApplication());
    }

    @Test
    public void bottomNavigationAndSwipeShowTheFourTabs() {
        MainActivity main = open(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // items and tabs are parallel arrays: nav item i must show fragment class i, so their
        // order must match.
        int[] items = {R.id.nav_home, R.id.nav_category, R.id.nav_favorite, R.id.nav_profile};
        List<Class<?>> tabs = Arrays.asList(HomeFragment.class, CategoryFragment.class, FavoriteFragment.class, ProfileFragment.class);
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            // Idling lets the page change and the fragment lifecycle run before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            // Relies on getItem returning the fragment the pager actually shows, since a newly
            // created instance would not be resumed.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertEquals(tabs.get(i), shown.getClass());
            assertTrue(shown.isResumed());
        }
        // The link also runs the other way: moving the pager to page 1 selects the category item.
        pager.setCurrentItem(1);
        assertEquals(R.id.nav_category, nav.getSelectedItemId());
    }

    @Test
    public void homeSearchesFiltersAndOpensRecipes() {
        storage.addUserRecipe(recipe("白切鸡", "粤菜"));
        storage.addUserRecipe(recipe("凉拌黄瓜", "素菜"));
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.rv_recipes);
        // Twelve rows: the ten recipes the profile counts when there are no user recipes, plus the
        // two added above.
        assertEquals(12, names(list).size());

        ((EditText) main.findViewById(R.id.et_search)).setText("鸡");
        // setText alone triggers the search. Matches keep list order, so the two built-ins come
        // first and the user recipe 白切鸡 comes last.
        assertEquals(Arrays.asList("宫保鸡丁", "可乐鸡翅", "白切鸡"), names(list));

        ((EditText) main.findViewById(R.id.et_search)).setText("");
        // The search was emptied first, so the three names below come from the 川菜 chip.
        TextView chuancai = main.findViewById(R.id.tv_filter_chuancai);
        chuancai.performClick();
        assertEquals(Arrays.asList("麻婆豆腐", "宫保鸡丁", "鱼香肉丝"), names(list));
        LinearLayout chips = main.findViewById(R.id.filter_container);
        // Only the picked chip turns white, and every other child of filter_container must show
        // R.color.black6. The cast expects all of those children to be TextViews.
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = (TextView) chips.getChildAt(i);
            assertEquals(chip == chuancai ? Color.WHITE : main.getColor(R.color.black6), chip.getCurrentTextColor());
        }

        // Row 1 of the filtered list is 宫保鸡丁, the second name above. The detail intent carries the
        // RecipeBean as a Serializable recipe extra.
        list.getChildAt(1).performClick();
        Intent detail = started(main);
        assertEquals(RecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("宫保鸡丁", ((RecipeBean) detail.getSerializableExtra("recipe")).getName());
        main.findViewById(R.id.tv_add_recipe).performClick();
        assertEquals(AddRecipeActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void categoryCountsOpenTheirLists() {
        MainActivity main = open(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Each tile lists its id suffix, the category extra its click sends, and its count. The
        // four cuisine counts, 5 + 3 + 1 + 1, make the ten built-ins; kuaishou and yingcai send
        // their key unchanged, and their recipes overlap those cuisines.
        String[][] tiles = {
                {"jiachang", "家常菜", "5"}, {"chuancai", "川菜", "3"}, {"yuecai", "粤菜", "1"},
                {"sucai", "素菜", "1"}, {"kuaishou", "kuaishou", "3"}, {"yingcai", "yingcai", "3"}};
        for (String[] tile : tiles) {
            // Ids are looked up by name, for example cat_chuancai_count for the count and
            // cat_chuancai for the tile.
            TextView count = main.findViewById(main.getResources().getIdentifier("cat_" + tile[0] + "_count", "id", main.getPackageName()));
            assertEquals(tile[2] + "道菜", count.getText().toString());
            main.findViewById(main.getResources().getIdentifier("cat_" + tile[0], "id", main.getPackageName())).performClick();
            assertEquals(tile[1], started(main).getStringExtra("category"));
        }
    }

    @Test
    public void categoryListsMatchTheirKeys() {
        // A cuisine name serves as both key and title. kuaishou and yingcai are keys titled 快手菜
        // and 硬菜, and their lists reuse 家常菜 recipes, such as 番茄炒蛋 in two lists.
        assertCategory("家常菜", "家常菜", "番茄炒蛋", "红烧肉", "糖醋排骨", "蛋炒饭", "可乐鸡翅");
        assertCategory("kuaishou", "快手菜", "番茄炒蛋", "蛋炒饭", "蒜蓉西兰花");
        assertCategory("yingcai", "硬菜", "红烧肉", "糖醋排骨", "可乐鸡翅");

        // The user key with no saved recipe shows the empty view and hides the list.
        CategoryDetailActivity empty = open(CategoryDetailActivity.class, new Intent().putExtra("category", "user"));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rv_category_recipes).getVisibility());

        // A recipe saved through storage shows up under the user key once the screen is opened
        // afterwards.
        storage.addUserRecipe(recipe("白切鸡", "粤菜"));
        assertCategory("user", "我的菜谱", "白切鸡");
    }

    @Test
    public void detailShowsRecipeAndKeepsRatingAndFavourite() {
        // Built-in recipe 0 is 番茄炒蛋, passed in the same Serializable recipe extra that the home
        // list sends.
        Intent intent = new Intent().putExtra("recipe", RecipeData.getBuiltInRecipes().get(0));
        RecipeDetailActivity detail = open(RecipeDetailActivity.class, intent);
        assertEquals("番茄炒蛋", text(detail, R.id.tv_recipe_name));
        assertEquals("番茄炒蛋", text(detail, R.id.title));
        assertEquals("家常菜", text(detail, R.id.tv_category));
        assertEquals("简单", text(detail, R.id.tv_difficulty));
        assertEquals("⏱ 15分钟", text(detail, R.id.tv_cook_time));
        assertEquals("🍽 2人份", text(detail, R.id.tv_servings));
        assertTrue(text(detail, R.id.tv_ingredients).startsWith("• 番茄 2个\n• 鸡蛋 3个"));
        LinearLayout steps = detail.findViewById(R.id.ll_steps);
        // Steps are separate child views, five for this recipe.
        assertEquals(5, steps.getChildCount());
        assertEquals("1. 番茄洗净切块，鸡蛋打散加少许盐搅匀", ((TextView) steps.getChildAt(0)).getText().toString());
        assertTrue(text(detail, R.id.tv_tips).startsWith("番茄可以先用开水焯一下去皮"));
        // 4.8 is the rating shown before any star is tapped, printed with one decimal.
        assertEquals("4.8", text(detail, R.id.tv_rating_num));

        // Tapping the third star sets the rating to 3, shown as 3.0, and the stars after it, such
        // as star4, take the starOff colour.
        detail.findViewById(R.id.star3).performClick();
        assertEquals("3.0", text(detail, R.id.tv_rating_num));
        assertEquals(detail.getColor(R.color.starOff), ((TextView) detail.findViewById(R.id.star4)).getCurrentTextColor());
        assertEquals("☆ 收藏", text(detail, R.id.tv_favorite));
        detail.findViewById(R.id.tv_favorite).performClick();
        assertEquals("★ 已收藏", text(detail, R.id.tv_favorite));

        // A new activity built from the same intent shows 3.0 and the favourite, so both are kept
        // outside the activity.
        RecipeDetailActivity again = open(RecipeDetailActivity.class, intent);
        assertEquals("3.0", text(again, R.id.tv_rating_num));
        assertEquals("★ 已收藏", text(again, R.id.tv_favorite));
    }

    @Test
    public void favouritesFollowTheToggleOnResume() {
        // The controller is kept so that this same MainActivity can be paused and resumed after a
        // detail screen changes favourites.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Tab 2 is favourites. Nothing has been favourited yet, so the empty view shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());

        // Built-in recipe 2 is 麻婆豆腐, as the list check below confirms.
        Intent intent = new Intent().putExtra("recipe", RecipeData.getBuiltInRecipes().get(2));
        open(RecipeDetailActivity.class, intent).findViewById(R.id.tv_favorite).performClick();
        // Pausing and resuming is what makes the favourites tab show the change made in the other
        // activity.
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(Arrays.asList("麻婆豆腐"), names(main.findViewById(R.id.rv_favorites)));

        // A second toggle from a fresh detail screen removes the favourite, and after resume the
        // empty view is back.
        open(RecipeDetailActivity.class, intent).findViewById(R.id.tv_favorite).performClick();
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void addRecipeChecksFieldsAndSaves() throws Exception {
        AddRecipeActivity add = open(AddRecipeActivity.class, null);
        // Validation runs in a fixed order: name, then ingredients, then steps. Each save stops at
        // the first empty field with a toast.
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入菜谱名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "葱油拌面");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入食材清单", ShadowToast.getTextOfLatestToast());
        // Blank lines are dropped and each line is trimmed, so this text saves as 面条 200克 and 小葱
        // 5根.
        type(add, R.id.et_ingredients, "面条 200克\n\n 小葱 5根 ");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入烹饪步骤", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_steps, "熬葱油\n拌面");
        // Colour swatch 3 is stored as #43A047, which is checked below.
        add.findViewById(R.id.color3).performClick();
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("菜谱添加成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // Fields the form left untouched get defaults: 家常菜, 30分钟, 中等, 2人份 and a no-tips text.
        RecipeBean saved = storage.getUserRecipes().get(0);
        assertEquals(Arrays.asList("家常菜", "30分钟", "中等", "2人份", "暂无烹饪技巧"),
                Arrays.asList(saved.getCategory(), saved.getCookTime(), saved.getDifficulty(), saved.getServings(), saved.getTips()));
        assertEquals(Arrays.asList("面条 200克", "小葱 5根"), saved.getIngredients());
        assertEquals(Color.parseColor("#43A047"), saved.getImageColor());
        // The saved recipe appears both in a newly opened home list and in the user category.
        assertTrue(names(open(MainActivity.class, null).findViewById(R.id.rv_recipes)).contains("葱油拌面"));
        assertEquals(Arrays.asList("葱油拌面"), names(open(CategoryDetailActivity.class,
                new Intent().putExtra("category", "user")).findViewById(R.id.rv_category_recipes)));
    }

    @Test
    public void addRecipeCopiesThePickedImage() throws Exception {
        AddRecipeActivity add = open(AddRecipeActivity.class, null);
        add.findViewById(R.id.iv_recipe_image).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the image dialog leads, once the main looper runs, to a READ_MEDIA_IMAGES
        // request.
        shadowOf(Looper.getMainLooper()).idle();
        String permission = Manifest.permission.READ_MEDIA_IMAGES;
        assertEquals(permission, shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        // Empty arrays, which Android passes when a request is interrupted, are treated under
        // request code 1002 as a refusal and bring up a dialog asking for gallery access.
        add.onRequestPermissionsResult(1002, new String[0], new int[0]);
        assertEquals("需要相册权限", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle());
        // Granting starts the picker for a result. The started intent wraps an
        // ACTION_OPEN_DOCUMENT intent in EXTRA_INTENT, as a chooser does.
        add.onRequestPermissionsResult(1002, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // A 3000 x 2000 PNG in the cache dir, returned as a file Uri, serves as the picked image.
        File picked = new File(add.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Name, ingredients and steps are filled only so that the save passes validation.
        type(add, R.id.et_name, "葱油拌面");
        type(add, R.id.et_ingredients, "面条");
        type(add, R.id.et_steps, "拌面");
        add.findViewById(R.id.tv_save).performClick();

        // The image is written under filesDir/recipe_images at 1500 px wide, half the 3000 px
        // source. The saved file is therefore a scaled copy, not the picked file itself.
        File image = new File(storage.getUserRecipes().get(0).getImagePath());
        assertEquals(new File(add.getFilesDir(), "recipe_images"), image.getParentFile());
        assertEquals(1500, BitmapFactory.decodeFile(image.getPath()).getWidth());
    }

    @Test
    public void profileCountsAndOpensItsRows() {
        MainActivity main = open(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Tab 3 is the profile. With no recipe added in this test, it counts 10 recipes and 0 user
        // ones.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已收录 10 道菜谱，自创 0 道", text(main, R.id.tv_recipe_count));
        // Each row pairs a menu view id with the activity that a click on it must start.
        Object[][] rows = {
                {R.id.menu_cooking_tips, CookingTipsActivity.class}, {R.id.menu_my_recipes, CategoryDetailActivity.class},
                {R.id.menu_add_recipe, AddRecipeActivity.class}, {R.id.menu_feedback, FeedbackActivity.class},
                {R.id.menu_about, AboutActivity.class}};
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), started(main).getComponent().getClassName());
        }
    }

    @Test
    public void cookingTipsShowItsTitle() {
        assertEquals("烹饪小技巧", text(open(CookingTipsActivity.class, null), R.id.title));
    }

    @Test
    public void feedbackSubmitsAndCloses() {
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        assertEquals("意见反馈", text(feedback, R.id.title));
        // Submitting with nothing typed still toasts success and finishes the activity.
        feedback.findViewById(R.id.button).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndOpensPrivacy() {
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals("v1.0.0", text(about, R.id.version));
        assertEquals("v1.0.0  (100)", text(about, R.id.tvVersionDetail));
        assertTrue(text(about, R.id.buildTime).startsWith("构建时间: "));
        assertEquals("© " + Calendar.getInstance().get(Calendar.YEAR) + " 示例工作室. All Rights Reserved.", text(about, R.id.tvCopyright));
        // The privacy row starts AgreementActivity, and opening that exact intent titles the page
        // 隐私政策, so the intent alone selects the page.
        about.findViewById(R.id.itemPrivacy).performClick();
        Intent privacy = started(about);
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", text(open(AgreementActivity.class, privacy), R.id.title));
    }

    @Test
    public void agreementPageTitlesByTypeAndLoadsThePage() {
        // The type extra picks the title and the page. agreement loads the agreement address into
        // the WebView, and privacy titles the page 隐私政策.
        AgreementActivity agreement = open(AgreementActivity.class, new Intent().putExtra("type", "agreement"));
        assertEquals("用户协议", text(agreement, R.id.title));
        assertEquals("https://agreement.example", shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("隐私政策", text(open(AgreementActivity.class, new Intent().putExtra("type", "privacy")), R.id.title));
    }

    /**
     * Opens the list for a category key, then checks its title and its exact names in order.
     */
    private void assertCategory(String key, String title, String... names) {
        CategoryDetailActivity list = open(CategoryDetailActivity.class, new Intent().putExtra("category", key));
        assertEquals(title, text(list, R.id.title));
        assertEquals(Arrays.asList(names), names(list.findViewById(R.id.rv_category_recipes)));
    }

    /**
     * A bean with only name, category and cook time set; every other field keeps RecipeBean's
     * default.
     */
    private static RecipeBean recipe(String name, String category) {
        RecipeBean recipe = new RecipeBean();
        recipe.setName(name);
        recipe.setCategory(category);
        recipe.setCookTime("20分钟");
        return recipe;
    }

    /**
     * Asserts the view exists, so a wrong id fails here rather than with a NullPointerException.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    /**
     * setText fires the field's text watchers, which is what home search relies on to filter
     * without a submit.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
