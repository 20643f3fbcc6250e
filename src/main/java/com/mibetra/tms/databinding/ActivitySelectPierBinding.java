/*
 * Holds direct references to the select-pier layout's root and six child views, so screen code
 * skips repeated lookups. Both inflate overloads build the view tree and pass it to bind. Bind
 * finds each child by id and returns a fully populated instance, or throws with the first id it
 * could not find. The toolbar child is wrapped in its own ToolbarBinding, so its inner views are
 * reached through the toolbar field.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ActivitySelectPierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView edtOrderCode;

  @NonNull
  public final LinearLayout layoutPier;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTiler;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySelectPierBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView edtOrderCode, @NonNull LinearLayout layoutPier,
      @NonNull LinearLayout layoutSelect, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvSure, @NonNull TextView tvTiler) {
    this.rootView = rootView;
    this.edtOrderCode = edtOrderCode;
    this.layoutPier = layoutPier;
    this.layoutSelect = layoutSelect;
    this.toolbar = toolbar;
    this.tvSure = tvSure;
    this.tvTiler = tvTiler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivitySelectPierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. False keeps the return
    // value the layout's own root; with true, LayoutInflater would return parent instead, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.activity_select_pier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_order_code;
      TextView edtOrderCode = rootView.findViewById(id);
      if (edtOrderCode == null) {
        break missingId;
      }

      id = R.id.layout_pier;
      LinearLayout layoutPier = rootView.findViewById(id);
      if (layoutPier == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs as soon as the toolbar is found, before the later views are checked, so it
      // happens even when a later lookup fails.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tiler;
      TextView tvTiler = rootView.findViewById(id);
      if (tvTiler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example the root of some other layout.
      return new ActivitySelectPierBinding((ConstraintLayout) rootView, edtOrderCode, layoutPier,
          layoutSelect, binding_toolbar, tvSure, tvTiler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
