/*
 * Binds RecipeBean items to item_recipe rows in a RecyclerView and reports row taps through
 * OnRecipeClickListener. Each row shows text fields and a rating, and picks its picture from a
 * file path first, then a drawable named by imageRes, then a rounded block in the recipe's color.
 * The list is held by reference, and updateData swaps in a whole new list and redraws every row.
 */
package com.rennerel.funs.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.funs.R;
import com.rennerel.funs.data.RecipeBean;

import java.io.File;
import java.util.List;

public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<RecipeBean> recipes;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnRecipeClickListener listener;

    public interface OnRecipeClickListener {
        void onRecipeClick(RecipeBean recipe);
    }

    public RecipeAdapter(List<RecipeBean> recipes, OnRecipeClickListener listener) {
        this.recipes = recipes;
        this.listener = listener;
    }

    public void updateData(List<RecipeBean> newRecipes) {
        this.recipes = newRecipes;
        // The whole list reference is replaced, so every row is rebound without item animations.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recipe, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecipeBean recipe = recipes.get(position);
        
        holder.tvName.setText(recipe.getName());
        holder.tvCategory.setText(recipe.getCategory());
        holder.tvDifficulty.setText(recipe.getDifficulty());
        holder.tvCookTime.setText(recipe.getCookTime());
        holder.tvServings.setText(recipe.getServings());
        
        // 设置评分
        float rating = recipe.getRating();
        // Uses the default locale and rounds half up, so a rating of 4.75 shows as "⭐ 4.8", with a
        // comma as the decimal mark in some locales.
        holder.tvRating.setText("⭐ " + String.format("%.1f", rating));

        // 设置图片显示
        boolean displayed = false;
        
        // 优先检查是否有自定义图片路径
        if (recipe.getImagePath() != null && !recipe.getImagePath().isEmpty()) {
            // 验证文件是否存在
            File imageFile = new File(recipe.getImagePath());
            // Holders are recycled, so each branch resets the background, scale type and image. A
            // path to a file that doesn't exist falls through to the next source.
            if (imageFile.exists()) {
                // 显示自定义图片
                holder.ivImage.setBackground(null);
                holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                
                // 使用BitmapFactory加载图片
                Bitmap bitmap = BitmapFactory.decodeFile(recipe.getImagePath());
                holder.ivImage.setImageBitmap(bitmap);
                displayed = true;
            }
        }
        
        // 其次检查是否有图片资源名称
        if (!displayed && recipe.getImageRes() != null && !recipe.getImageRes().isEmpty()) {
            // 通过资源名称加载图片
            int resourceId = holder.itemView.getContext().getResources()
                    .getIdentifier(recipe.getImageRes(), "drawable", 
                                   holder.itemView.getContext().getPackageName());
            if (resourceId != 0) {
                holder.ivImage.setBackground(null);
                holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.ivImage.setImageResource(resourceId);
                displayed = true;
            }
        }
        
        // 最后使用颜色背景
        if (!displayed) {
            GradientDrawable drawable = new GradientDrawable();
            // GradientDrawable takes this radius in pixels, not dp.
            drawable.setCornerRadius(12f);
            drawable.setColor(recipe.getImageColor());
            holder.ivImage.setBackground(drawable);
            // Clears any picture left from a recycled row so the color background can show.
            holder.ivImage.setImageResource(android.R.color.transparent);
        }

        // The lambda captures this position's recipe and is set on every bind, so a recycled view
        // always reports its current item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRecipeClick(recipe);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recipes != null ? recipes.size() : 0;
    }

    /**
     * Looks up the row's views once when it is inflated, so binding doesn't repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvCategory;
        TextView tvDifficulty;
        TextView tvCookTime;
        TextView tvServings;
        TextView tvRating;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_recipe_image);
            tvName = itemView.findViewById(R.id.tv_recipe_name);
            tvCategory = itemView.findViewById(R.id.tv_category);
            tvDifficulty = itemView.findViewById(R.id.tv_difficulty);
            tvCookTime = itemView.findViewById(R.id.tv_cook_time);
            tvServings = itemView.findViewById(R.id.tv_servings);
            tvRating = itemView.findViewById(R.id.tv_rating);
        }
    }
}
