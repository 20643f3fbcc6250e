/*
 * Binds the debug_dialog layout, a LinearLayout root holding two RecyclerViews. bind looks both up
 * by id and throws a NullPointerException naming the first one missing. inflate produces the root
 * and delegates to bind.
 */
package com.jalnedor.debug.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.debug.dialog.R;

public final class DebugDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvButtonList;

  @NonNull
  public final RecyclerView rvTipList;

  private DebugDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvButtonList,
      @NonNull RecyclerView rvTipList) {
    this.rootView = rootView;
    this.rvButtonList = rvButtonList;
    this.rvTipList = rvTipList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is returned. A true attachToParent
    // then adds it manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.debug_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugDialogBinding bind(@NonNull View rootView) {
    int id;
    // rvButtonList is checked before rvTipList, so if both are absent only rvButtonList is
    // reported.
    missingId: {
      id = R.id.rvButtonList;
      RecyclerView rvButtonList = rootView.findViewById(id);
      if (rvButtonList == null) {
        break missingId;
      }

      id = R.id.rvTipList;
      RecyclerView rvTipList = rootView.findViewById(id);
      if (rvTipList == null) {
        break missingId;
      }

      return new DebugDialogBinding((LinearLayout) rootView, rvButtonList, rvTipList);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
