/*
 * Drives the profile tab. It inflates the layout, wires each menu entry to start an activity, and
 * asks the host for native ads when the host is a BaseActivity. The recipe count line is filled in
 * onResume rather than onViewCreated. onResume runs each time the fragment comes back to the
 * foreground, so totals changed on another screen, such as after adding a recipe, show on return.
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
import com.rennerel.funs.ToastUtil;
import com.rennerel.funs.data.RecipeStorage;

public class ProfileFragment extends Fragment {

    private RecipeStorage storage;
    private TextView tvRecipeCount;
    private RelativeLayout adsView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Storage and the count view are assigned here, and onResume checks both before using
        // them.
        storage = new RecipeStorage(requireContext());
        tvRecipeCount = view.findViewById(R.id.tv_recipe_count);
        adsView = view.findViewById(R.id.adsView);
        // 烹饪小贴士
        view.findViewById(R.id.menu_cooking_tips).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), CookingTipsActivity.class))
        );

        // 我的菜谱（用户自创）
        view.findViewById(R.id.menu_my_recipes).setOnClickListener(v -> {
            Intent it = new Intent(requireContext(), CategoryDetailActivity.class);
            // Opens the category detail screen with the fixed category key "user".
            it.putExtra("category", "user");
            startActivity(it);
        });

        // 添加菜谱
        view.findViewById(R.id.menu_add_recipe).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), AddRecipeActivity.class))
        );
        view.findViewById(R.id.menu_reward).setOnClickListener(v -> {
            // The fixed id "1" goes to showRewardAds. With a host that is not a BaseActivity, only
            // a loading toast appears and no ad is requested.
            String id = "1";
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity)getActivity()).showRewardAds(id);
            } else {
                ToastUtil.showMessage("广告加载中...");
            }
        });
        view.findViewById(R.id.menu_feedback).setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), FeedbackActivity.class));
        });
        // 关于
        view.findViewById(R.id.menu_about).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), AboutActivity.class))
        );
        // Only a BaseActivity host is asked to fill adsView. Any other host leaves it empty.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).showNativeAds(adsView);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the update if onViewCreated has not yet assigned these fields.
        if (storage != null && tvRecipeCount != null) {
            // The two counts come from separate storage queries on each resume. For example, 12
            // stored recipes with 3 user-made ones give "已收录 12 道菜谱，自创 3 道".
            int total = storage.getAllRecipes().size();
            int user = storage.getUserRecipes().size();
            tvRecipeCount.setText("已收录 " + total + " 道菜谱，自创 " + user + " 道");
        }
    }
}
