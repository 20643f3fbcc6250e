/*
 * Binds a RelativeLayout item that holds a RatioImageView, a second ImageView and a TextView. The
 * inflate overloads build the item and hand it to bind. bind resolves the three children by ID and
 * builds the binding only when all are present. Otherwise it throws NullPointerException naming
 * the first missing ID.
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
import com.mibetra.tms.mediaview.view.RatioImageView;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RatioImageView, so the view under this ID in the layout must be that class, or the
   * cast in bind fails.
   */
  @NonNull
  public final RatioImageView iv;

  @NonNull
  public final ImageView numSelected;

  @NonNull
  public final TextView videoTimes;

  private ItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull RatioImageView iv,
      @NonNull ImageView numSelected, @NonNull TextView videoTimes) {
    this.rootView = rootView;
    this.iv = iv;
    this.numSelected = numSelected;
    this.videoTimes = videoTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    // With false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv;
      RatioImageView iv = (RatioImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.num_selected;
      ImageView numSelected = (ImageView) rootView.findViewById(id);
      if (numSelected == null) {
        break missingId;
      }

      id = R.id.video_times;
      TextView videoTimes = (TextView) rootView.findViewById(id);
      if (videoTimes == null) {
        break missingId;
      }

      // Reached only when all three lookups have returned views. The root cast requires a
      // RelativeLayout.
      return new ItemVideoBinding((RelativeLayout) rootView, iv, numSelected, videoTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
