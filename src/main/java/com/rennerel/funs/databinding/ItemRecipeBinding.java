/*
 * Binds the item_recipe layout, holding one ImageView and six TextViews for a recipe's image,
 * name, category, cook time, difficulty, rating and servings under a root LinearLayout. inflate
 * creates the view tree and passes its root to bind, which resolves the seven children in order.
 * Only a fully resolved set produces an instance; otherwise bind throws with the missing ID's
 * name.
 */
package com.rennerel.funs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.funs.R;

public final class ItemRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text child; bind looks it up first.
   */
  @NonNull
  public final ImageView ivRecipeImage;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCookTime;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRecipeName;

  @NonNull
  public final TextView tvServings;

  /**
   * Private; only bind builds instances, after checking that every view is present.
   */
  private ItemRecipeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRecipeImage,
      @NonNull TextView tvCategory, @NonNull TextView tvCookTime, @NonNull TextView tvDifficulty,
      @NonNull TextView tvRating, @NonNull TextView tvRecipeName, @NonNull TextView tvServings) {
    this.rootView = rootView;
    this.ivRecipeImage = ivRecipeImage;
    this.tvCategory = tvCategory;
    this.tvCookTime = tvCookTime;
    this.tvDifficulty = tvDifficulty;
    this.tvRating = tvRating;
    this.tvRecipeName = tvRecipeName;
    this.tvServings = tvServings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it provides layout parameters, and the inflated root, not the
    // parent, goes on to bind; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if tv_rating is missing, the break leaves id at R.id.tv_rating, and
    // tv_recipe_name and tv_servings are never searched.
    missingId: {
      id = R.id.iv_recipe_image;
      ImageView ivRecipeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeImage == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_cook_time;
      TextView tvCookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCookTime == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_recipe_name;
      TextView tvRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeName == null) {
        break missingId;
      }

      id = R.id.tv_servings;
      TextView tvServings = ViewBindings.findChildViewById(rootView, id);
      if (tvServings == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout.
      return new ItemRecipeBinding((LinearLayout) rootView, ivRecipeImage, tvCategory, tvCookTime,
          tvDifficulty, tvRating, tvRecipeName, tvServings);
    }
    // id names the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
