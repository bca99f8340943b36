/*
 * Inflates or wraps the fragment_category layout and exposes its root LinearLayout plus thirteen
 * typed child views: an ads container and six cat* LinearLayouts, each paired with a *Count
 * TextView. Both inflate overloads end in bind, which looks up every child by ID in a fixed order
 * and builds the object only when all are found. A layout that lacks any of these IDs makes bind
 * throw instead of returning a partly filled binding, so callers can use every public field
 * without null checks.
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

public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot so the ViewBinding
   * contract can return it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout missing this ID reports it before any category view.
   */
  @NonNull
  public final RelativeLayout adsView;

  /**
   * The cat* LinearLayouts and their *Count TextViews are filled in matching pairs; bind checks
   * each container just before its count view.
   */
  @NonNull
  public final LinearLayout catChuancai;

  @NonNull
  public final TextView catChuancaiCount;

  @NonNull
  public final LinearLayout catJiachang;

  @NonNull
  public final TextView catJiachangCount;

  @NonNull
  public final LinearLayout catKuaishou;

  @NonNull
  public final TextView catKuaishouCount;

  @NonNull
  public final LinearLayout catSucai;

  @NonNull
  public final TextView catSucaiCount;

  @NonNull
  public final LinearLayout catYingcai;

  @NonNull
  public final TextView catYingcaiCount;

  @NonNull
  public final LinearLayout catYuecai;

  @NonNull
  public final TextView catYuecaiCount;

  /**
   * Private so that bind is the only way to build an instance, which guarantees no field is null.
   */
  private FragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull LinearLayout catChuancai,
      @NonNull TextView catChuancaiCount, @NonNull LinearLayout catJiachang,
      @NonNull TextView catJiachangCount, @NonNull LinearLayout catKuaishou,
      @NonNull TextView catKuaishouCount, @NonNull LinearLayout catSucai,
      @NonNull TextView catSucaiCount, @NonNull LinearLayout catYingcai,
      @NonNull TextView catYingcaiCount, @NonNull LinearLayout catYuecai,
      @NonNull TextView catYuecaiCount) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.catChuancai = catChuancai;
    this.catChuancaiCount = catChuancaiCount;
    this.catJiachang = catJiachang;
    this.catJiachangCount = catJiachangCount;
    this.catKuaishou = catKuaishou;
    this.catKuaishouCount = catKuaishouCount;
    this.catSucai = catSucai;
    this.catSucaiCount = catSucaiCount;
    this.catYingcai = catYingcai;
    this.catYingcaiCount = catYingcaiCount;
    this.catYuecai = catYuecai;
    this.catYuecaiCount = catYuecaiCount;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are taken from it; attaching is left to the
    // step below so that bind always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException when any required child is absent, and with ClassCastException
   * when the root is not a LinearLayout.
   */
  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    missingId: {
      // id is set before every lookup so the error path can name the exact view; for example, if
      // cat_jiachang is missing, the break happens with id equal to R.id.cat_jiachang, and no
      // later lookups run.
      id = R.id.adsView;
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.cat_chuancai;
      LinearLayout catChuancai = ViewBindings.findChildViewById(rootView, id);
      if (catChuancai == null) {
        break missingId;
      }

      id = R.id.cat_chuancai_count;
      TextView catChuancaiCount = ViewBindings.findChildViewById(rootView, id);
      if (catChuancaiCount == null) {
        break missingId;
      }

      id = R.id.cat_jiachang;
      LinearLayout catJiachang = ViewBindings.findChildViewById(rootView, id);
      if (catJiachang == null) {
        break missingId;
      }

      id = R.id.cat_jiachang_count;
      TextView catJiachangCount = ViewBindings.findChildViewById(rootView, id);
      if (catJiachangCount == null) {
        break missingId;
      }

      id = R.id.cat_kuaishou;
      LinearLayout catKuaishou = ViewBindings.findChildViewById(rootView, id);
      if (catKuaishou == null) {
        break missingId;
      }

      id = R.id.cat_kuaishou_count;
      TextView catKuaishouCount = ViewBindings.findChildViewById(rootView, id);
      if (catKuaishouCount == null) {
        break missingId;
      }

      id = R.id.cat_sucai;
      LinearLayout catSucai = ViewBindings.findChildViewById(rootView, id);
      if (catSucai == null) {
        break missingId;
      }

      id = R.id.cat_sucai_count;
      TextView catSucaiCount = ViewBindings.findChildViewById(rootView, id);
      if (catSucaiCount == null) {
        break missingId;
      }

      id = R.id.cat_yingcai;
      LinearLayout catYingcai = ViewBindings.findChildViewById(rootView, id);
      if (catYingcai == null) {
        break missingId;
      }

      id = R.id.cat_yingcai_count;
      TextView catYingcaiCount = ViewBindings.findChildViewById(rootView, id);
      if (catYingcaiCount == null) {
        break missingId;
      }

      id = R.id.cat_yuecai;
      LinearLayout catYuecai = ViewBindings.findChildViewById(rootView, id);
      if (catYuecai == null) {
        break missingId;
      }

      id = R.id.cat_yuecai_count;
      TextView catYuecaiCount = ViewBindings.findChildViewById(rootView, id);
      if (catYuecaiCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new FragmentCategoryBinding((LinearLayout) rootView, adsView, catChuancai,
          catChuancaiCount, catJiachang, catJiachangCount, catKuaishou, catKuaishouCount, catSucai,
          catSucaiCount, catYingcai, catYingcaiCount, catYuecai, catYuecaiCount);
    }
    // Turns the numeric ID into its resource name so the message reads as a layout ID rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
