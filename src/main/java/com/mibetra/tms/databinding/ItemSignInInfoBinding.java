/*
 * Wraps a layout whose root is a single TextView and exposes it both as the root and as
 * tvSailingsInfo. bind does no ID lookup, so it cannot report a missing child. It only rejects a
 * null root and casts the root to TextView.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemSignInInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSailingsInfo;

  private ItemSignInInfoBinding(@NonNull TextView rootView, @NonNull TextView tvSailingsInfo) {
    this.rootView = rootView;
    this.tvSailingsInfo = tvSailingsInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_in_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInInfoBinding bind(@NonNull View rootView) {
    // Throws here, before the cast, so a null root fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root, so both fields point to the one TextView. A root of another
    // type throws ClassCastException here.
    TextView tvSailingsInfo = (TextView)rootView;

    return new ItemSignInInfoBinding((TextView) rootView, tvSailingsInfo);
  }
}
