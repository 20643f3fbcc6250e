/*
 * Binds the act_delivery_sign_up layout, rooted in a ConstraintLayout, to four typed view fields.
 * inflate creates the layout and passes its root to bind. bind finds the four views in a fixed
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;

public final class ActDeliverySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCommit;

  @NonNull
  public final RecyclerView rvSailingsList;

  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final TextView tvCommitRemind;

  /**
   * Private; only bind calls it, once all four lookups have returned views.
   */
  private ActDeliverySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCommit, @NonNull RecyclerView rvSailingsList,
      @NonNull ShapeTextView tvCommit, @NonNull TextView tvCommitRemind) {
    this.rootView = rootView;
    this.flCommit = flCommit;
    this.rvSailingsList = rvSailingsList;
    this.tvCommit = tvCommit;
    this.tvCommitRemind = tvCommitRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDeliverySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeliverySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here. If attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.act_delivery_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeliverySignUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If tvCommit is absent, id already holds R.id.tvCommit when the block is left, so the
    // exception message names tvCommit and the later tvCommitRemind lookup never runs.
    missingId: {
      id = R.id.flCommit;
      FrameLayout flCommit = rootView.findViewById(id);
      if (flCommit == null) {
        break missingId;
      }

      id = R.id.rvSailingsList;
      RecyclerView rvSailingsList = rootView.findViewById(id);
      if (rvSailingsList == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      ShapeTextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvCommitRemind;
      TextView tvCommitRemind = rootView.findViewById(id);
      if (tvCommitRemind == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the bound root is not a ConstraintLayout.
      return new ActDeliverySignUpBinding((ConstraintLayout) rootView, flCommit, rvSailingsList,
          tvCommit, tvCommitRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
