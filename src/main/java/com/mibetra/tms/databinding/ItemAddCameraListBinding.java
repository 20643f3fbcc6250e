/*
 * Wraps the item_add_camera_list layout, whose RelativeLayout root must contain a RatioImageView
 * with id iv_camera. inflate builds the tree and passes it to bind, which finds that single view
 * and stores it with the root. If the view is absent, bind throws a NullPointerException naming
 * the id instead of returning.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.mediaview.view.RatioImageView;

public final class ItemAddCameraListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioImageView ivCamera;

  private ItemAddCameraListBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioImageView ivCamera) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only derives layout params from the parent;
    // adding the root to it is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.item_add_camera_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCameraListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_camera;
      RatioImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a bound view of another type fails
      // here with ClassCastException after the child was found.
      return new ItemAddCameraListBinding((RelativeLayout) rootView, ivCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
