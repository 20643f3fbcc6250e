/*
 * Binds the activity_car layout to typed fields: a LinearLayout root holding a MultiStateView, a
 * SuperRecyclerView and a toolbar. inflate builds the tree and calls bind, which checks the three
 * ids in order and wraps the toolbar in a ToolbarBinding. If an id is missing, bind throws a
 * NullPointerException naming the first missing one.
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

public final class ActivityCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  /**
   * The detail screen uses the same recyclerView id, but here it is typed SuperRecyclerView, so
   * this layout must place that widget at the id.
   */
  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityCarBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root for bind, while parent, when given, only supplies
    // its layout parameters until addView below.
    View root = inflater.inflate(R.layout.activity_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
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
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // This is reached only after all three lookups succeed. The cast still requires the root to
      // be a LinearLayout.
      return new ActivityCarBinding((LinearLayout) rootView, multiStateView, recyclerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
