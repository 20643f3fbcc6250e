/*
 * Wraps the ui_view_item_select_pic layout, whose root is a RecyclerView. bind exposes that root
 * both through getRoot and as rvImg.
 */
package com.mj.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mj.common.ui.R;

public final class UiViewItemSelectPicBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvImg;

  private UiViewItemSelectPicBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvImg) {
    this.rootView = rootView;
    this.rvImg = rvImg;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewItemSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewItemSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_view_item_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewItemSelectPicBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument is stopped here with a message naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvImg is the root itself, so both fields point to one RecyclerView; a root of another type
    // throws ClassCastException.
    RecyclerView rvImg = (RecyclerView) rootView;

    return new UiViewItemSelectPicBinding((RecyclerView) rootView, rvImg);
  }
}
