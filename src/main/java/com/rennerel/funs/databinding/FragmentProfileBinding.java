/*
 * Binds the fragment_profile layout, giving typed access to an ads container, six menu*
 * LinearLayouts and a recipe-count TextView under a root LinearLayout. inflate inflates the layout
 * and passes the root to bind, which resolves the eight children in declaration order. If any is
 * missing, bind throws an exception naming the first absent ID instead of returning a binding.
 */
package com.rennerel.funs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.funs.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  /**
   * The six menu* fields are all LinearLayouts; bind looks them up alphabetically, from menu_about
   * to menu_reward.
   */
  @NonNull
  public final LinearLayout menuAbout;

  @NonNull
  public final LinearLayout menuAddRecipe;

  @NonNull
  public final LinearLayout menuCookingTips;

  @NonNull
  public final LinearLayout menuFeedback;

  @NonNull
  public final LinearLayout menuMyRecipes;

  @NonNull
  public final LinearLayout menuReward;

  /**
   * The last view resolved in bind, so it is reported only when every menu entry was found.
   */
  @NonNull
  public final TextView tvRecipeCount;

  /**
   * Private; reached only from bind once all eight children are non-null.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adsView,
      @NonNull LinearLayout menuAbout, @NonNull LinearLayout menuAddRecipe,
      @NonNull LinearLayout menuCookingTips, @NonNull LinearLayout menuFeedback,
      @NonNull LinearLayout menuMyRecipes, @NonNull LinearLayout menuReward,
      @NonNull TextView tvRecipeCount) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.menuAbout = menuAbout;
    this.menuAddRecipe = menuAddRecipe;
    this.menuCookingTips = menuCookingTips;
    this.menuFeedback = menuFeedback;
    this.menuMyRecipes = menuMyRecipes;
    this.menuReward = menuReward;
    this.tvRecipeCount = tvRecipeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout parameters while still
    // returning the layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup exits this block early, leaving id set to the view that was not found.
    missingId: {
      id = R.id.adsView;
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.menu_about;
      LinearLayout menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_add_recipe;
      LinearLayout menuAddRecipe = ViewBindings.findChildViewById(rootView, id);
      if (menuAddRecipe == null) {
        break missingId;
      }

      id = R.id.menu_cooking_tips;
      LinearLayout menuCookingTips = ViewBindings.findChildViewById(rootView, id);
      if (menuCookingTips == null) {
        break missingId;
      }

      id = R.id.menu_feedback;
      LinearLayout menuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menu_my_recipes;
      LinearLayout menuMyRecipes = ViewBindings.findChildViewById(rootView, id);
      if (menuMyRecipes == null) {
        break missingId;
      }

      id = R.id.menu_reward;
      LinearLayout menuReward = ViewBindings.findChildViewById(rootView, id);
      if (menuReward == null) {
        break missingId;
      }

      id = R.id.tv_recipe_count;
      TextView tvRecipeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentProfileBinding((LinearLayout) rootView, adsView, menuAbout, menuAddRecipe,
          menuCookingTips, menuFeedback, menuMyRecipes, menuReward, tvRecipeCount);
    }
    // Converts id to its resource name so the exception message identifies the missing layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
