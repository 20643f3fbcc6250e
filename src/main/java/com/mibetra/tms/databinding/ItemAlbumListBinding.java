/*
 * Binds the item_album_list layout, a RelativeLayout root with a RatioImageView iv and an
 * ImageView num_selected. inflate creates the tree from the layout resource and hands it to bind.
 * bind finds iv first and then num_selected, so when both are absent only iv is named in the
 * thrown message.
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
import com.mibetra.tms.mediaview.view.RatioImageView;

public final class ItemAlbumListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioImageView iv;

  @NonNull
  public final ImageView numSelected;

  /**
   * Reached only from bind after both children were found, so the NonNull fields always hold real
   * views.
   */
  private ItemAlbumListBinding(@NonNull RelativeLayout rootView, @NonNull RatioImageView iv,
      @NonNull ImageView numSelected) {
    this.rootView = rootView;
    this.iv = iv;
    this.numSelected = numSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be the layout's root: findViewById searches it and its descendants, and
   * the root itself is cast to RelativeLayout.
   */
  @NonNull
  public static ItemAlbumListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      RatioImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.num_selected;
      ImageView numSelected = rootView.findViewById(id);
      if (numSelected == null) {
        break missingId;
      }

      return new ItemAlbumListBinding((RelativeLayout) rootView, iv, numSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
