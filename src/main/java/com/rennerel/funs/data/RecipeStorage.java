/*
 * Combines RecipeData's built-in recipes with user recipes, favourite ids and ratings that SpUtils
 * keeps in preferences. Every read fetches the stored value again, and every write stores the
 * whole list or map under a fixed key. The class keeps no cache besides the context. A missing key
 * reads as null from SpUtils and is turned into an empty list or map here.
 */
package com.rennerel.funs.data;

import android.content.Context;

import com.rennerel.funs.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 菜谱存储：内置菜谱来自 RecipeData，用户菜谱、收藏和评分经 SpUtils 保存。
 */
public class RecipeStorage {

    /**
     * Preference keys; renaming one loses whatever was saved under the old name.
     */
    private static final String KEY_USER_RECIPES = "user_recipes";
    private static final String KEY_FAVORITES = "favorite_ids";
    private static final String KEY_RATINGS = "ratings";

    private Context context;

    public RecipeStorage(Context context) {
        this.context = context;
    }

    /**
     * 内置菜谱在前，用户菜谱按添加顺序在后
     */
    public List<RecipeBean> getAllRecipes() {
        List<RecipeBean> list = RecipeData.getBuiltInRecipes();
        // Appends to the list RecipeData returns, so that list must be mutable.
        list.addAll(getUserRecipes());
        return list;
    }

    public List<RecipeBean> getUserRecipes() {
        List<RecipeBean> list = SpUtils.getList(context, KEY_USER_RECIPES);
        return list != null ? list : new ArrayList<>();
    }

    public List<RecipeBean> getFavoriteRecipes() {
        List<String> ids = getFavoriteIds();
        List<RecipeBean> list = new ArrayList<>();
        for (RecipeBean recipe : getAllRecipes()) {
            // The result keeps the order of getAllRecipes, not the order in which favourites were
            // added, and an id with no matching recipe is skipped.
            if (ids.contains(recipe.getId())) {
                list.add(recipe);
            }
        }
        return list;
    }

    /**
     * 用户菜谱没有 id，保存时生成一个
     */
    public void addUserRecipe(RecipeBean recipe) {
        // Overwrites any id already set on the bean.
        recipe.setId("user_" + UUID.randomUUID());
        List<RecipeBean> list = getUserRecipes();
        list.add(recipe);
        SpUtils.putList(context, KEY_USER_RECIPES, list);
    }

    /**
     * 用户未评分时返回 0
     */
    public float getRating(String id) {
        Float rating = getRatings().get(id);
        return rating != null ? rating : 0f;
    }

    public void saveRating(String id, float rating) {
        HashMap<String, Float> ratings = getRatings();
        ratings.put(id, rating);
        SpUtils.putMap(context, KEY_RATINGS, ratings);
    }

    public void toggleFavorite(String id) {
        ArrayList<String> ids = getFavoriteIds();
        // remove returns false when the id is absent, so one call either drops the id or adds it
        // once. For example, [a] toggled with b gives [a, b], and that toggled with a gives [b].
        if (!ids.remove(id)) {
            ids.add(id);
        }
        SpUtils.putList(context, KEY_FAVORITES, ids);
    }

    public boolean isFavorite(String id) {
        return getFavoriteIds().contains(id);
    }

    private ArrayList<String> getFavoriteIds() {
        List<String> ids = SpUtils.getList(context, KEY_FAVORITES);
        // Copied into an ArrayList so toggleFavorite can add and remove freely.
        return ids != null ? new ArrayList<>(ids) : new ArrayList<>();
    }

    private HashMap<String, Float> getRatings() {
        Map<String, Float> ratings = SpUtils.getMap(context, KEY_RATINGS);
        return ratings != null ? new HashMap<>(ratings) : new HashMap<>();
    }
}
