/*
 * Shows the recipes of one category, chosen by an intent extra, in a list where tapping a recipe
 * opens its detail screen. initVar reads the category key and creates the storage, and initView
 * finds the views. initAttr needs both of these, so it runs after them: it filters the stored
 * recipes, sets the title, fills the adapter and shows the empty view when nothing matches. The
 * keys kuaishou and yingcai filter by parsed cook time, and user takes the user's own recipes. Any
 * other key is matched against each recipe's category text and also used as the title.
 */
package com.rennerel.funs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.funs.R;
import com.rennerel.funs.adapter.RecipeAdapter;
import com.rennerel.funs.data.RecipeBean;
import com.rennerel.funs.data.RecipeStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类详情
 */
public class CategoryDetailActivity extends BaseActivity {

    private RecyclerView rvRecipes;
    private LinearLayout llEmpty;
    private RecipeAdapter adapter;
    private RecipeStorage storage;
    private String category;
    private RelativeLayout adsView;

    @Override
    public void initVar() {
        // The key is either kuaishou, yingcai or user, or a plain category name that initAttr
        // compares with each recipe's category and shows as the title.
        category = getIntent().getStringExtra("category");
        storage = new RecipeStorage(this);
    }

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        rvRecipes = findViewById(R.id.rv_category_recipes);
        llEmpty = findViewById(R.id.ll_empty);
        adsView = findViewById(R.id.adsViewCat);
    }

    @Override
    public void initAttr() {
        // 获取对应的菜谱列表
        List<RecipeBean> list = new ArrayList<>();
        List<RecipeBean> data = storage.getAllRecipes();
        String categoryName = category;

        if ("kuaishou".equals(category)) {
            // 快手菜：15分钟以内
            for (RecipeBean r : data) {
                int time = parseMinutes(r.getCookTime());
                // time > 0 drops cook times that could not be parsed. A recipe at 20 minutes falls
                // in neither kuaishou (up to 15) nor yingcai (over 30).
                if (time > 0 && time <= 15) {
                    list.add(r);
                }
            }
            categoryName = "快手菜";
        } else if ("yingcai".equals(category)) {
            // 硬菜：30分钟以上
            for (RecipeBean r : data) {
                if (parseMinutes(r.getCookTime()) > 30) {
                    list.add(r);
                }
            }
            categoryName = "硬菜";
        } else if ("user".equals(category)) {
            // 我的菜谱
            list.addAll(storage.getUserRecipes());
            categoryName = "我的菜谱";
        } else {
            // 普通分类
            for (RecipeBean r : data) {
                if (category.equals(r.getCategory())) {
                    list.add(r);
                }
            }
        }

        setTitle(categoryName);

        rvRecipes.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecipeAdapter(list, recipe -> {
            Intent intent = new Intent(this, RecipeDetailActivity.class);
            intent.putExtra("recipe", recipe);
            startActivity(intent);
        });
        rvRecipes.setAdapter(adapter);

        // The list is fixed for the life of this screen, so the empty view is only switched on
        // here and never switched back off.
        if (list.isEmpty()) {
            rvRecipes.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }

        showBannerAds(adsView);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_category_detail;
    }

    @Override
    public void initAction() {
    }

    /**
     * Parses the first number, in hours where the text says 小时: 约15分钟 gives 15, 10-15分钟 gives
     * 10 and 1小时 gives 60. Null, no digits, or more digits than an int holds give 0.
     */
    private int parseMinutes(String cookTime) {
        try {
            // With no digits the pattern does not match, so replaceFirst returns the text
            // unchanged and parseInt throws. A null text throws too, and both cases land in the
            // catch.
            int minutes = Integer.parseInt(cookTime.replaceFirst("(?s)^\\D*(\\d+).*$", "$1"));
            // The hour check looks at the whole text, so 1.5小时 reads its first number, 1, and
            // gives 60.
            return cookTime.contains("小时") ? minutes * 60 : minutes;
        } catch (Exception e) {
            return 0;
        }
    }
}
