/*
 * Binds the activity_bill_flow layout, rooted in a LinearLayout, to a MultiStateView, a
 * SuperRecyclerView from the app's widget package and a nested ToolbarBinding. Both inflate
 * overloads end in bind. bind looks up the three IDs in order and builds the binding only when all
 * are present. The toolbar view is wrapped by ToolbarBinding.bind before the binding is
 * constructed.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MultiStateView;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

public final class ActivityBillFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  /**
   * Typed as the app's SuperRecyclerView, so the view with ID recyclerView must be that class or a
   * subclass.
   */
  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityBillFlowBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView multiStateView, @NonNull SuperRecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityBillFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillFlowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This is the last step before construction: once this call returns, every required view has
      // been found and the binding is built.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityBillFlowBinding((LinearLayout) rootView, multiStateView, recyclerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
