/*
 * Shows one recipe passed in the intent under the key "recipe". It picks an image source, fills
 * the text fields, builds one row per step, and shows a five-star rating and a favorite toggle,
 * along with banner and interstitial ads. initAttr reads the fields set in initVar and initView,
 * so those must have run first. The user's rating and favorite state live in RecipeStorage, keyed
 * by recipe id. A stored rating replaces the recipe's own rating unless the stored value is zero.
 */
package com.rennerel.funs.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennerel.funs.R;
import com.rennerel.funs.ToastUtil;
import com.rennerel.funs.data.RecipeBean;
import com.rennerel.funs.data.RecipeStorage;

import java.io.File;

public class RecipeDetailActivity extends BaseActivity {
    private RecipeBean recipe;
    private RecipeStorage storage;

    // Views
    private ImageView ivImage;
    private TextView tvName, tvCategory, tvDifficulty, tvCookTime, tvServings;
    private TextView tvIngredients, tvTips, tvRatingNum, tvFavorite;
    private LinearLayout llSteps, llStars;
    private TextView star1, star2, star3, star4, star5;
    /**
     * The rating on screen: the stored user rating, the recipe's default, or the last star tapped.
     */
    private float currentRating;
    private RelativeLayout adsView;
    @Override
    public void initVar() {
        // Null when the intent has no such extra, and initAttr then finishes the activity.
        recipe = (RecipeBean) getIntent().getSerializableExtra("recipe");
        storage = new RecipeStorage(this);
    }

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        ivImage = findViewById(R.id.iv_recipe_image);
        tvName = findViewById(R.id.tv_recipe_name);
        tvCategory = findViewById(R.id.tv_category);
        tvDifficulty = findViewById(R.id.tv_difficulty);
        tvCookTime = findViewById(R.id.tv_cook_time);
        tvServings = findViewById(R.id.tv_servings);
        tvIngredients = findViewById(R.id.tv_ingredients);
        tvTips = findViewById(R.id.tv_tips);
        tvRatingNum = findViewById(R.id.tv_rating_num);
        tvFavorite = findViewById(R.id.tv_favorite);
        llSteps = findViewById(R.id.ll_steps);
        llStars = findViewById(R.id.ll_stars);
        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);
        adsView = findViewById(R.id.adsViewDetail);
    }

    @Override
    public void initAttr() {
        // Returns before any field below can dereference a null recipe.
        if (recipe == null) {
            finish();
            return;
        }
        setTitle(recipe.getName());
        // 设置图片（优先用户上传的真实图片）
        boolean imageSet = false;
        // Image priority runs in this order: an existing file at imagePath, then a drawable named
        // by imageRes, then a solid colour.
        if (recipe.getImagePath() != null && !recipe.getImagePath().isEmpty()) {
            File imgFile = new File(recipe.getImagePath());
            if (imgFile.exists()) {
                Bitmap bmp = BitmapFactory.decodeFile(recipe.getImagePath());
                ivImage.setBackground(null);
                ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivImage.setImageBitmap(bmp);
                imageSet = true;
            }
        }
        if (!imageSet && recipe.getImageRes() != null && !recipe.getImageRes().isEmpty()) {
            // getIdentifier returns 0 when no drawable has that name, and control falls through to
            // the colour fallback.
            int resId = getResources().getIdentifier(recipe.getImageRes(), "drawable", getPackageName());
            if (resId != 0) {
                ivImage.setBackground(null);
                ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivImage.setImageResource(resId);
                imageSet = true;
            }
        }
        if (!imageSet) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(recipe.getImageColor());
            ivImage.setBackground(drawable);
            // A transparent image leaves only the coloured GradientDrawable background visible.
            ivImage.setImageResource(android.R.color.transparent);
        }

        tvName.setText(recipe.getName());
        tvCategory.setText(recipe.getCategory());
        tvDifficulty.setText(recipe.getDifficulty());
        tvCookTime.setText("⏱ " + recipe.getCookTime());
        tvServings.setText("🍽 " + recipe.getServings());

        // Ingredients
        StringBuilder sb = new StringBuilder();
        // For ingredients ["Egg", "Salt"] the text becomes "• Egg\n• Salt\n", and trim then drops
        // the trailing newline.
        for (String ing : recipe.getIngredients()) {
            sb.append("• ").append(ing).append("\n");
        }
        tvIngredients.setText(sb.toString().trim());

        // Steps
        for (int i = 0; i < recipe.getSteps().size(); i++) {
            // Each step row is inflated from the platform single-line list item with llSteps as
            // parent but attachToRoot false, then added explicitly. Numbering starts at 1, so
            // index 0 shows as "1. ".
            View stepView = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, llSteps, false);
            TextView stepText = stepView.findViewById(android.R.id.text1);
            stepText.setText((i + 1) + ". " + recipe.getSteps().get(i));
            stepText.setTextColor(getResources().getColor(R.color.black6));
            stepText.setTextSize(14);
            stepText.setLineSpacing(0, 1.5f);
            llSteps.addView(stepView);
        }

        // Tips
        tvTips.setText(recipe.getTips());

        // Rating
        currentRating = storage.getRating(recipe.getId());
        // A zero from storage is treated as "no user rating", and the recipe's built-in rating is
        // used instead.
        if (currentRating == 0) currentRating = recipe.getRating();
        updateStars(currentRating);
        // Formats to one decimal, for example 4 gives "4.0". String.format uses the default
        // locale, so the decimal separator may be a comma.
        tvRatingNum.setText(String.format("%.1f", currentRating));

        // Ads
        showBannerAds(adsView);
        showInsertAds();
        updateFavoriteUI();
    }

    @Override
    public void initAction() {
        star1.setOnClickListener(v -> rateRecipe(1));
        star2.setOnClickListener(v -> rateRecipe(2));
        star3.setOnClickListener(v -> rateRecipe(3));
        star4.setOnClickListener(v -> rateRecipe(4));
        star5.setOnClickListener(v -> rateRecipe(5));

        tvFavorite.setOnClickListener(v -> {
            storage.toggleFavorite(recipe.getId());
            updateFavoriteUI();
        });
    }

    /**
     * Ratings from taps are whole stars. The rating is saved at once, so the next time this recipe
     * opens, getRating returns it.
     */
    private void rateRecipe(int rating) {
        currentRating = rating;
        updateStars(rating);
        tvRatingNum.setText(String.format("%.1f", (float) rating));
        storage.saveRating(recipe.getId(), rating);
        ToastUtil.showMessage("感谢您的评分！");
    }

    /**
     * Star n turns gold when the rating is at least n. A rating of 3.5 lights stars 1 to 3, and
     * star 4 stays gray because 3.5 < 4.
     */
    private void updateStars(float rating) {
        int gold = getResources().getColor(R.color.starOn);
        int gray = getResources().getColor(R.color.starOff);
        star1.setTextColor(rating >= 1 ? gold : gray);
        star2.setTextColor(rating >= 2 ? gold : gray);
        star3.setTextColor(rating >= 3 ? gold : gray);
        star4.setTextColor(rating >= 4 ? gold : gray);
        star5.setTextColor(rating >= 5 ? gold : gray);
    }

    private void updateFavoriteUI() {
        // Reads storage on every call, so right after toggleFavorite the label and colour show the
        // new state.
        if (storage.isFavorite(recipe.getId())) {
            tvFavorite.setText("★ 已收藏");
            tvFavorite.setTextColor(getResources().getColor(R.color.appColor));
        } else {
            tvFavorite.setText("☆ 收藏");
            tvFavorite.setTextColor(getResources().getColor(R.color.black9));
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_recipe_detail;
    }
}
