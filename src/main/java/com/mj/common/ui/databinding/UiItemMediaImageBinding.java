/*
 * Binds the ui_item_media_image layout: a ConstraintLayout root holding delete, picture and video
 * image views. inflate creates the tree and calls bind. bind takes the container from the root,
 * looks up the three images by id, and throws for the first one it cannot find.
 */
package com.mj.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.round.RoundedImageView;
import com.mj.common.ui.R;

public final class UiItemMediaImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imgContainer holds the same object as rootView, so changes made through either field act on
   * the one view.
   */
  @NonNull
  public final ConstraintLayout imgContainer;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RoundedImageView imgPic;

  @NonNull
  public final ImageView imgVideo;

  private UiItemMediaImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imgContainer, @NonNull ImageView imgDelete,
      @NonNull RoundedImageView imgPic, @NonNull ImageView imgVideo) {
    this.rootView = rootView;
    this.imgContainer = imgContainer;
    this.imgDelete = imgDelete;
    this.imgPic = imgPic;
    this.imgVideo = imgVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. The root joins parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_item_media_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemMediaImageBinding bind(@NonNull View rootView) {
    int id;
    // Only the three findViewById results can trigger the break; the container cast happens before
    // them and never does. A root that is not a ConstraintLayout fails at that cast with
    // ClassCastException instead.
    missingId: {
      // The root layout itself is the image container.
      ConstraintLayout imgContainer = (ConstraintLayout) rootView;

      id = R.id.imgDelete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgPic;
      RoundedImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      ImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      // Root and container are passed as the same reference, and the three image views are all
      // non-null by now.
      return new UiItemMediaImageBinding((ConstraintLayout) rootView, imgContainer, imgDelete,
          imgPic, imgVideo);
    }
    // id holds the last lookup tried. For example, a missing imgVideo, with the other two present,
    // yields its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
