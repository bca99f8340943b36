/*
 * Binds the fragment_home layout, exposing a search EditText, a filter container with five filter
 * TextViews, a RecyclerView, an add-recipe TextView and an ads container under a root
 * LinearLayout. Inflation goes through inflate, which passes the new root to bind; bind resolves
 * all ten children in a fixed order and builds the object only if none is missing. On the first
 * missing ID, bind throws an exception naming that resource, so no field of a returned binding is
 * ever null.
 */
package com.rennerel.funs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.funs.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  /**
   * Typed as EditText, so the layout view with this ID must be an EditText or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Held in addition to the individual tv_filter_* views, which are looked up from the root rather
   * than from this container.
   */
  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView rvRecipes;

  @NonNull
  public final TextView tvAddRecipe;

  /**
   * The one filter view without a category-specific suffix; it is looked up right after
   * tv_add_recipe.
   */
  @NonNull
  public final TextView tvFilterAll;

  /**
   * 川菜
   */
  @NonNull
  public final TextView tvFilterChuancai;

  /**
   * 家常菜
   */
  @NonNull
  public final TextView tvFilterJiachang;

  /**
   * 素菜
   */
  @NonNull
  public final TextView tvFilterSucai;

  /**
   * 粤菜
   */
  @NonNull
  public final TextView tvFilterYuecai;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adsView,
      @NonNull EditText etSearch, @NonNull LinearLayout filterContainer,
      @NonNull RecyclerView rvRecipes, @NonNull TextView tvAddRecipe, @NonNull TextView tvFilterAll,
      @NonNull TextView tvFilterChuancai, @NonNull TextView tvFilterJiachang,
      @NonNull TextView tvFilterSucai, @NonNull TextView tvFilterYuecai) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.etSearch = etSearch;
    this.filterContainer = filterContainer;
    this.rvRecipes = rvRecipes;
    this.tvAddRecipe = tvAddRecipe;
    this.tvFilterAll = tvFilterAll;
    this.tvFilterChuancai = tvFilterChuancai;
    this.tvFilterJiachang = tvFilterJiachang;
    this.tvFilterSucai = tvFilterSucai;
    this.tvFilterYuecai = tvFilterYuecai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only; when it is used, attaching is done
    // separately, and the call fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup; for example, if tv_filter_sucai is absent, the block exits
    // with id equal to R.id.tv_filter_sucai and the yuecai lookup is skipped.
    missingId: {
      id = R.id.adsView;
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.rv_recipes;
      RecyclerView rvRecipes = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipes == null) {
        break missingId;
      }

      id = R.id.tv_add_recipe;
      TextView tvAddRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecipe == null) {
        break missingId;
      }

      id = R.id.tv_filter_all;
      TextView tvFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAll == null) {
        break missingId;
      }

      id = R.id.tv_filter_chuancai;
      TextView tvFilterChuancai = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterChuancai == null) {
        break missingId;
      }

      id = R.id.tv_filter_jiachang;
      TextView tvFilterJiachang = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterJiachang == null) {
        break missingId;
      }

      id = R.id.tv_filter_sucai;
      TextView tvFilterSucai = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSucai == null) {
        break missingId;
      }

      id = R.id.tv_filter_yuecai;
      TextView tvFilterYuecai = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterYuecai == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned non-null; the root must be a LinearLayout or the
      // cast fails.
      return new FragmentHomeBinding((LinearLayout) rootView, adsView, etSearch, filterContainer,
          rvRecipes, tvAddRecipe, tvFilterAll, tvFilterChuancai, tvFilterJiachang, tvFilterSucai,
          tvFilterYuecai);
    }
    // The resource name gives a readable ID in the message; it relies on id being a valid resource
    // in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
