/*
 * Shows one tile per recipe group with the number of stored recipes in it, and opens the category
 * detail screen for a tile when it is tapped. onViewCreated loads all recipes once and counts four
 * named categories by exact category text. It counts the quick and hearty groups by parsed cook
 * time, writes each count as text and wires the tile clicks. onResume calls onViewCreated again,
 * so the counts pick up recipes that were added or changed elsewhere. The cook-time parsing and
 * thresholds are the same as on the detail screen, so a tile's count and the list it opens follow
 * the same rules.
 */
package com.rennerel.funs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennerel.funs.R;
import com.rennerel.funs.data.RecipeBean;
import com.rennerel.funs.data.RecipeStorage;

import java.util.List;

/**
 * 分类界面
 */
public class CategoryFragment extends Fragment {

    private RecipeStorage storage;
    private RelativeLayout adsView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        storage = new RecipeStorage(requireContext());
        adsView = view.findViewById(R.id.adsView);

        // 统计各分类菜谱数量
        List<RecipeBean> allRecipes = storage.getAllRecipes();

        int jiachangCount = 0, chuancaiCount = 0, yuecaiCount = 0, sucaiCount = 0;
        int kuaishouCount = 0, yingcaiCount = 0;

        // One recipe can add to a named category and to the quick or hearty count at the same
        // time. A time of 16 to 30 minutes, or an unparsed time of 0, counts toward neither.
        for (RecipeBean r : allRecipes) {
            if ("家常菜".equals(r.getCategory())) jiachangCount++;
            if ("川菜".equals(r.getCategory())) chuancaiCount++;
            if ("粤菜".equals(r.getCategory())) yuecaiCount++;
            if ("素菜".equals(r.getCategory())) sucaiCount++;

            // 快手菜：15分钟以内
            int time = parseMinutes(r.getCookTime());
            if (time > 0 && time <= 15) kuaishouCount++;

            // 硬菜：30分钟以上
            if (time > 30) yingcaiCount++;
        }

        ((TextView) view.findViewById(R.id.cat_jiachang_count)).setText(jiachangCount + "道菜");
        ((TextView) view.findViewById(R.id.cat_chuancai_count)).setText(chuancaiCount + "道菜");
        ((TextView) view.findViewById(R.id.cat_yuecai_count)).setText(yuecaiCount + "道菜");
        ((TextView) view.findViewById(R.id.cat_sucai_count)).setText(sucaiCount + "道菜");
        ((TextView) view.findViewById(R.id.cat_kuaishou_count)).setText(kuaishouCount + "道菜");
        ((TextView) view.findViewById(R.id.cat_yingcai_count)).setText(yingcaiCount + "道菜");

        // 设置点击事件
        view.findViewById(R.id.cat_jiachang).setOnClickListener(v -> openCategory("家常菜"));
        view.findViewById(R.id.cat_chuancai).setOnClickListener(v -> openCategory("川菜"));
        view.findViewById(R.id.cat_yuecai).setOnClickListener(v -> openCategory("粤菜"));
        view.findViewById(R.id.cat_sucai).setOnClickListener(v -> openCategory("素菜"));
        // The time-based tiles pass the keys kuaishou and yingcai, which the detail screen turns
        // into a title. The named tiles pass the category text itself.
        view.findViewById(R.id.cat_kuaishou).setOnClickListener(v -> openCategory("kuaishou"));
        view.findViewById(R.id.cat_yingcai).setOnClickListener(v -> openCategory("yingcai"));

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showNativeAds(adsView);
        }
    }

    private void openCategory(String category) {
        Intent intent = new Intent(requireContext(), CategoryDetailActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }

    /**
     * Parses the same way as the detail screen: it takes the first run of digits, multiplies by 60
     * when 小时 appears, and returns 0 on null, no digits or int overflow. For example, 约15分钟 gives
     * 15.
     */
    private int parseMinutes(String cookTime) {
        try {
            int minutes = Integer.parseInt(cookTime.replaceFirst("(?s)^\\D*(\\d+).*$", "$1"));
            return cookTime.contains("小时") ? minutes * 60 : minutes;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            // Rerunning view setup rebuilds the storage, recounts every tile and asks for the
            // native ad again. It also reassigns the click listeners, and each new listener
            // replaces the earlier one rather than adding to it.
            onViewCreated(getView(), null);
        }
    }
}
