/*
 * Gives typed access to the photo page layout: an ImageView btnVideo and a SmoothImageView
 * photoView under a RelativeLayout root. bind checks btnVideo then photoView and passes the root
 * twice, once as the private rootView_ returned by getRoot and once as the public field rootView,
 * so both refer to the same object.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.mediaview.wight.SmoothImageView;

/**
 * A view binding class for the layout file {@code fragment_image_photo_layout.xml}.
 */
@SuppressWarnings("unused")
public final class FragmentImagePhotoLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this name apart from the public rootView field; both hold the
   * same view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView btnVideo;

  @NonNull
  public final SmoothImageView photoView;

  /**
   * Not looked up with findViewById; bind fills it with the view it was given, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  private FragmentImagePhotoLayoutBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView btnVideo, @NonNull SmoothImageView photoView,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.btnVideo = btnVideo;
    this.photoView = photoView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePhotoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnVideo;
      ImageView btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.photoView;
      SmoothImageView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The same root is cast twice; a root that is not a RelativeLayout throws ClassCastException
      // before construction.
      return new FragmentImagePhotoLayoutBinding((RelativeLayout) rootView, btnVideo, photoView,
          (RelativeLayout) rootView);
    }
    // Only btnVideo or photoView can be named here, since the rootView field needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
