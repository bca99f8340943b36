/*
 * Mutable, serializable recipe record used for both the built-in recipes from RecipeData and the
 * user recipes kept by RecipeStorage. RecipeStorage assigns the id of each user recipe and keys
 * favourites and ratings by it. Being Serializable is what lets a whole recipe travel as an Intent
 * extra.
 */
package com.rennerel.funs.data;

import java.io.Serializable;
import java.util.List;

/**
 * 菜谱实体，内置菜谱和用户菜谱共用。作为 "recipe" extra 传递，用户菜谱经 SpUtils 序列化保存。
 */
public class RecipeBean implements Serializable {

    /**
     * Kept fixed so that serialized recipes still read back after compatible field changes;
     * changing it makes copies already serialized unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; RecipeStorage.addUserRecipe overwrites it with user_ followed by a random
     * UUID, and favourites and ratings find recipes by it.
     */
    private String id;
    private String name;
    private String category;
    private String cookTime;
    private String difficulty;
    private String servings;
    private String imageRes;
    private int imageColor;
    /**
     * The value on the bean itself; the user's own rating is kept apart by RecipeStorage and reads
     * as 0 there until saved.
     */
    private float rating;
    private boolean builtIn;
    /**
     * Stored and returned by reference, so edits made through the getter change this recipe. The
     * list must itself be serializable, such as an ArrayList, for the bean to serialize.
     */
    private List<String> ingredients;
    private List<String> steps;
    private String tips;
    private String imagePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCookTime() {
        return cookTime;
    }

    public void setCookTime(String cookTime) {
        this.cookTime = cookTime;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getServings() {
        return servings;
    }

    public void setServings(String servings) {
        this.servings = servings;
    }

    public String getImageRes() {
        return imageRes;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    public int getImageColor() {
        return imageColor;
    }

    public void setImageColor(int imageColor) {
        this.imageColor = imageColor;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setBuiltIn(boolean builtIn) {
        this.builtIn = builtIn;
    }

    public List<String> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<String> ingredients) {
        this.ingredients = ingredients;
    }

    public List<String> getSteps() {
        return steps;
    }

    public void setSteps(List<String> steps) {
        this.steps = steps;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
