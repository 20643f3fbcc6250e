/*
 * Binds the goods info layout into an object holding a SuperRecyclerView found under the
 * surfaceView id and a ToolbarBinding built from the view with the toolbar id. Both inflate
 * methods finish in bind, which checks surfaceView then toolbar and throws naming the first one
 * missing. Otherwise it wraps the given root that getRoot returns.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

public final class ActivityGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperRecyclerView surfaceView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityGoodsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperRecyclerView surfaceView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only shapes layout parameters, and addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.surfaceView;
      SuperRecyclerView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityGoodsInfoBinding((ConstraintLayout) rootView, surfaceView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
