/*
 * Binds the item_step layout, exposing two TextViews for a step number and step text under a root
 * LinearLayout. inflate creates the tree and bind resolves both children, throwing with the
 * missing ID's name if either is absent.
 */
package com.rennerel.funs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.funs.R;

public final class ItemStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvStepText;

  /**
   * Private; only bind calls it, with both views already checked for null.
   */
  private ItemStepBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStepNum,
      @NonNull TextView tvStepText) {
    this.rootView = rootView;
    this.tvStepNum = tvStepNum;
    this.tvStepText = tvStepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout parameters only; attaching is a separate step, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_step_num is checked before tv_step_text, so when both are missing, only tv_step_num is
    // named.
    missingId: {
      id = R.id.tv_step_num;
      TextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tv_step_text;
      TextView tvStepText = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText == null) {
        break missingId;
      }

      return new ItemStepBinding((LinearLayout) rootView, tvStepNum, tvStepText);
    }
    // id holds whichever of the two IDs was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
