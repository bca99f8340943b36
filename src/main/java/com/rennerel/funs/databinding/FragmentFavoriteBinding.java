/*
 * Gives typed access to the fragment_favorite layout: its root LinearLayout, an ads container, an
 * empty-state LinearLayout and a RecyclerView list. The inflate overloads inflate the layout and
 * hand the root to bind, which resolves the three children in order and throws if any is missing.
 */
package com.rennerel.funs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.funs.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  /**
   * 空状态
   */
  @NonNull
  public final LinearLayout llEmpty;

  /**
   * 收藏列表
   */
  @NonNull
  public final RecyclerView rvFavorites;

  /**
   * Private; instances come only from bind, after every field has been found.
   */
  private FragmentFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvFavorites) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.llEmpty = llEmpty;
    this.rvFavorites = rvFavorites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding to it happens below, so bind works on the
    // new root.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is adsView, ll_empty, rv_favorites; the first one missing is the one named in
    // the error.
    missingId: {
      id = R.id.adsView;
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_favorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentFavoriteBinding((LinearLayout) rootView, adsView, llEmpty, rvFavorites);
    }
    // id still holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
