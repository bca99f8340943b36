/*
 * Lists the user's favourite recipes, and tapping one opens its detail screen. onViewCreated
 * creates the storage, the views and an adapter filled with the current favourites. onResume
 * reloads the favourites into that same adapter each time the fragment returns, so a change made
 * on the detail screen appears on return. Switching between the list and the empty view happens
 * only in onResume.
 */
package com.rennerel.funs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.funs.R;
import com.rennerel.funs.adapter.RecipeAdapter;
import com.rennerel.funs.data.RecipeBean;
import com.rennerel.funs.data.RecipeStorage;

import java.util.List;

/**
 * 收藏界面
 */
public class FavoriteFragment extends Fragment {

    private RecyclerView rvFavorites;
    private LinearLayout llEmpty;
    private RecipeAdapter adapter;
    private RecipeStorage storage;
    private RelativeLayout adsView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        storage = new RecipeStorage(requireContext());
        rvFavorites = view.findViewById(R.id.rv_favorites);
        llEmpty = view.findViewById(R.id.ll_empty);
        adsView = view.findViewById(R.id.adsView);

        rvFavorites.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new RecipeAdapter(storage.getFavoriteRecipes(), recipe -> {
            Intent intent = new Intent(requireContext(), RecipeDetailActivity.class);
            intent.putExtra("recipe", recipe);
            startActivity(intent);
        });
        rvFavorites.setAdapter(adapter);

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showNativeAds(adsView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh when onViewCreated has not yet set the storage and adapter.
        if (storage != null && adapter != null) {
            List<RecipeBean> data = storage.getFavoriteRecipes();
            adapter.updateData(data);

            // Both branches set visibility, because the favourites can go from empty to non-empty
            // and back again between resumes.
            if (data.isEmpty()) {
                rvFavorites.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                rvFavorites.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            }
        }
    }
}
