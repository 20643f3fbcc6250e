/*
 * View binding for a ConstraintLayout error page with an ImageView, a ShapeTextView and a TextView
 * held in final fields. inflate builds the layout detached, optionally adds it to the parent, and
 * calls bind. bind resolves the three ids in order, ivState, tvBtn, then tvTips. It builds the
 * binding only if every lookup succeeds, and otherwise throws with the resource name of the first
 * id that failed.
 */
package com.mj.tms.base.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mj.tms.base.arch.R;

public final class ArchLayoutPageLoadingNetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ShapeTextView tvBtn;

  @NonNull
  public final TextView tvTips;

  private ArchLayoutPageLoadingNetErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivState, @NonNull ShapeTextView tvBtn, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvBtn = tvBtn;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchLayoutPageLoadingNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchLayoutPageLoadingNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; attaching happens separately through
    // addView.
    View root = inflater.inflate(R.layout.arch_layout_page_loading_net_error, parent, false);
    if (attachToParent) {
      // parent must not be null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchLayoutPageLoadingNetErrorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Each failed lookup breaks out early with id still set, so later ids are never searched once
    // one is missing.
    missingId: {
      id = R.id.ivState;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      ShapeTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ArchLayoutPageLoadingNetErrorBinding((ConstraintLayout) rootView, ivState, tvBtn,
          tvTips);
    }
    // Converts the failed id to its full resource name, such as one ending in id/tvTips when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
