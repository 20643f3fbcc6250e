/*
 * Binds the layout_error layout, a RelativeLayout root with a hint TextView, an image and a retry
 * TextView. inflate builds the tree and passes it to bind, which looks up the three ids in order.
 * bind returns a binding only when all three are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorHint;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorRetry;

  /**
   * Private, so each instance has passed bind's null checks.
   */
  private LayoutErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorHint,
      @NonNull ImageView errorImg, @NonNull TextView errorRetry) {
    this.rootView = rootView;
    this.errorHint = errorHint;
    this.errorImg = errorImg;
    this.errorRetry = errorRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With error_img and error_retry both absent, the break happens at error_img, and only that id
    // is named.
    missingId: {
      id = R.id.error_hint;
      TextView errorHint = (TextView) rootView.findViewById(id);
      if (errorHint == null) {
        break missingId;
      }

      id = R.id.error_img;
      ImageView errorImg = (ImageView) rootView.findViewById(id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_retry;
      TextView errorRetry = (TextView) rootView.findViewById(id);
      if (errorRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutErrorBinding((RelativeLayout) rootView, errorHint, errorImg, errorRetry);
    }
    // Runs only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
