/*
 * Binds a ConstraintLayout row with an arrow ImageView and two time TextViews. Inflating goes
 * through the inflate overloads into bind. bind finds the arrow and then the two text views, and
 * constructs the binding only when none of them is null. Otherwise it throws NullPointerException
 * with the resource name of the first missing ID.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSignInArrow;

  @NonNull
  public final TextView tvSailingsTime;

  @NonNull
  public final TextView tvSignInTime;

  private ItemSignInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSignInArrow,
      @NonNull TextView tvSailingsTime, @NonNull TextView tvSignInTime) {
    this.rootView = rootView;
    this.ivSignInArrow = ivSignInArrow;
    this.tvSailingsTime = tvSailingsTime;
    this.tvSignInTime = tvSignInTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it. With
    // false, parent may be null and only supplies layout params.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.ivSignInArrow;
      // The cast runs before the null check. A null result casts without error, but a view of
      // another type under this ID throws ClassCastException.
      ImageView ivSignInArrow = (ImageView) rootView.findViewById(id);
      if (ivSignInArrow == null) {
        break missingId;
      }

      id = R.id.tvSailingsTime;
      TextView tvSailingsTime = (TextView) rootView.findViewById(id);
      if (tvSailingsTime == null) {
        break missingId;
      }

      id = R.id.tvSignInTime;
      TextView tvSignInTime = (TextView) rootView.findViewById(id);
      if (tvSignInTime == null) {
        break missingId;
      }

      return new ItemSignInBinding((ConstraintLayout) rootView, ivSignInArrow, tvSailingsTime,
          tvSignInTime);
    }
    // id is still set to the failing lookup's ID at this point, and getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
