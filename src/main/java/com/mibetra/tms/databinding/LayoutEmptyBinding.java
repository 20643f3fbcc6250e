/*
 * Exposes the layout_empty views under a RelativeLayout root: two hint TextViews, an image and a
 * retry TextView. inflate creates the tree from the layout resource and delegates to bind, which
 * finds the four children by id in a fixed order. Any absent child makes bind throw a
 * NullPointerException naming the first missing id, so a successful bind guarantees every field is
 * set.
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

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyHint1;

  @NonNull
  public final TextView emptyHint2;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView errorRetry;

  /**
   * Private; only bind calls it, once all four children are known to exist.
   */
  private LayoutEmptyBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyHint1,
      @NonNull TextView emptyHint2, @NonNull ImageView emptyImg, @NonNull TextView errorRetry) {
    this.rootView = rootView;
    this.emptyHint1 = emptyHint1;
    this.emptyHint2 = emptyHint2;
    this.emptyImg = emptyImg;
    this.errorRetry = errorRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is empty_hint1, empty_hint2, empty_img, error_retry. If only error_retry were missing,
    // the first three lookups would pass before the break.
    missingId: {
      id = R.id.empty_hint1;
      TextView emptyHint1 = (TextView) rootView.findViewById(id);
      if (emptyHint1 == null) {
        break missingId;
      }

      id = R.id.empty_hint2;
      TextView emptyHint2 = (TextView) rootView.findViewById(id);
      if (emptyHint2 == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = (ImageView) rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      // findViewById searches only this layout's tree, so another layout that uses the same
      // error_retry id does not affect this lookup.
      id = R.id.error_retry;
      TextView errorRetry = (TextView) rootView.findViewById(id);
      if (errorRetry == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new LayoutEmptyBinding((RelativeLayout) rootView, emptyHint1, emptyHint2, emptyImg,
          errorRetry);
    }
    // id still names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
