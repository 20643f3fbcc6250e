/*
 * Binds the act_sign_in_list layout, whose root is a FrameLayout, to its single RecyclerView. Both
 * inflate overloads inflate the layout detached and hand its root to bind. bind finds the list by
 * ID and either returns the binding or throws a NullPointerException that names the missing ID.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ActSignInListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSignInList;

  private ActSignInListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSignInList) {
    this.rootView = rootView;
    this.rvSignInList = rvSignInList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_sign_in_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignInListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      id = R.id.rvSignInList;
      RecyclerView rvSignInList = rootView.findViewById(id);
      if (rvSignInList == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException here, even
      // though the list was found.
      return new ActSignInListBinding((FrameLayout) rootView, rvSignInList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
