/*
 * Gives typed access to the close icon and the RecyclerView of the phone-choice dialog layout,
 * under a RelativeLayout root. inflate builds the tree and bind resolves img_close then
 * phone_list, returning the binding only when both exist and otherwise throwing a
 * NullPointerException that names the absent id.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

/**
 * A view binding class for the layout file {@code dialog_select_phone.xml}.
 */
@SuppressWarnings("unused")
public final class DialogSelectPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView phoneList;

  /**
   * Private, so instances come only from bind, which has already checked each view argument
   * against null.
   */
  private DialogSelectPhoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView phoneList) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.phoneList = phoneList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; when attachToParent is true the root is added afterwards with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_select_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.phone_list;
      RecyclerView phoneList = rootView.findViewById(id);
      if (phoneList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new DialogSelectPhoneBinding((RelativeLayout) rootView, imgClose, phoneList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
