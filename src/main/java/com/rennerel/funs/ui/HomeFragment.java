/*
 * Home list of all stored recipes, with a search box, five category filter buttons and an entry
 * point for adding a recipe. The chosen category is kept in currentFilter, and the keyword is read
 * from the search box. Every path that changes either one (typing, tapping a filter, resuming)
 * ends in filterRecipes, which reloads all recipes from storage and pushes the matches into the
 * single adapter. Buttons are styled and filtered by their label text, so each label must equal a
 * category name, with 全部 meaning no category filter.
 */
package com.rennerel.funs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.funs.R;
import com.rennerel.funs.adapter.RecipeAdapter;
import com.rennerel.funs.data.RecipeBean;
import com.rennerel.funs.data.RecipeStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页界面
 */
public class HomeFragment extends Fragment {

    private RecyclerView rvRecipes;
    private EditText etSearch;
    private RecipeAdapter adapter;
    private RecipeStorage storage;
    /**
     * Equals the label of the all button. filterRecipes treats this exact text as no category
     * filter.
     */
    private String currentFilter = "全部";
    private RelativeLayout adsView;

    private TextView tvAddRecipe;

    private TextView tvFilterAll, tvFilterJiachang, tvFilterChuancai, tvFilterYuecai, tvFilterSucai;
    /**
     * Holds the five filter buttons so that setFilter can restyle them together.
     */
    private List<TextView> filterButtons;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        storage = new RecipeStorage(requireContext());
        rvRecipes = view.findViewById(R.id.rv_recipes);
        etSearch = view.findViewById(R.id.et_search);
        adsView = view.findViewById(R.id.adsView);
        tvAddRecipe = view.findViewById(R.id.tv_add_recipe);

        tvFilterAll = view.findViewById(R.id.tv_filter_all);
        tvFilterJiachang = view.findViewById(R.id.tv_filter_jiachang);
        tvFilterChuancai = view.findViewById(R.id.tv_filter_chuancai);
        tvFilterYuecai = view.findViewById(R.id.tv_filter_yuecai);
        tvFilterSucai = view.findViewById(R.id.tv_filter_sucai);

        // 初始化筛选按钮列表
        filterButtons = new ArrayList<>();
        filterButtons.add(tvFilterAll);
        filterButtons.add(tvFilterJiachang);
        filterButtons.add(tvFilterChuancai);
        filterButtons.add(tvFilterYuecai);
        filterButtons.add(tvFilterSucai);

        // 初始化RecyclerView
        rvRecipes.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The first list shows every recipe unfiltered. Filtering only starts on a text change, a
        // filter tap or onResume.
        adapter = new RecipeAdapter(storage.getAllRecipes(), recipe -> {
            Intent intent = new Intent(requireContext(), RecipeDetailActivity.class);
            intent.putExtra("recipe", recipe);
            startActivity(intent);
        });
        rvRecipes.setAdapter(adapter);

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showBannerAds(adsView);
        }

        // 跳转新增菜谱页面
        tvAddRecipe.setOnClickListener(v ->
                startActivity(new Intent(requireContext(), AddRecipeActivity.class)));

        // 搜索监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the filter that is selected when the text changes, so typing keeps the
                // chosen category.
                filterRecipes(s.toString(), currentFilter);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // 分类筛选点击事件
        View.OnClickListener filterClick = v -> {
            TextView clicked = (TextView) v;
            // The tapped button's label is the category, so the button labelled 川菜 keeps only
            // recipes whose category is exactly 川菜.
            String category = clicked.getText().toString();
            setFilter(category);
        };

        tvFilterAll.setOnClickListener(filterClick);
        tvFilterJiachang.setOnClickListener(filterClick);
        tvFilterChuancai.setOnClickListener(filterClick);
        tvFilterYuecai.setOnClickListener(filterClick);
        tvFilterSucai.setOnClickListener(filterClick);
    }

    private void setFilter(String category) {
        currentFilter = category;

        // 遍历所有按钮，设置统一样式
        for (TextView btn : filterButtons) {
            String btnText = btn.getText().toString();
            // When the category equals one of the labels, exactly that button is highlighted and
            // every other button gets the plain style.
            if (btnText.equals(category)) {
                btn.setBackgroundResource(R.drawable.bg_gradient_button);
                btn.setTextColor(getResources().getColor(R.color.white));
                btn.getPaint().setFakeBoldText(true);
            } else {
                btn.setBackgroundResource(R.drawable.white_radius_20);
                btn.setTextColor(getResources().getColor(R.color.black6));
                btn.getPaint().setFakeBoldText(false);
            }
        }

        String keyword = etSearch.getText().toString();
        filterRecipes(keyword, category);
    }

    private void filterRecipes(String keyword, String category) {
        List<RecipeBean> allRecipes = storage.getAllRecipes();
        List<RecipeBean> filtered = new ArrayList<>();

        for (RecipeBean recipe : allRecipes) {
            // A recipe passes only when both tests hold. With category 川菜 and keyword 鸡, a 川菜
            // recipe named 宫保鸡丁 stays, while a 粤菜 recipe with the same name, or a 川菜 recipe
            // without 鸡 in its name, is dropped.
            boolean matchCategory = category.equals("全部") ||
                    recipe.getCategory().equals(category);
            // The keyword check is a plain substring test on the name, so an empty keyword keeps
            // every recipe.
            boolean matchKeyword = keyword.isEmpty() ||
                    recipe.getName().contains(keyword);
            if (matchCategory && matchKeyword) {
                filtered.add(recipe);
            }
        }
        adapter.updateData(filtered);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes from storage on return, for example after a recipe is added, and keeps the
        // selected category and the typed keyword.
        if (storage != null && adapter != null) {
            String keyword = etSearch != null ? etSearch.getText().toString() : "";
            filterRecipes(keyword, currentFilter);
        }
    }
}
