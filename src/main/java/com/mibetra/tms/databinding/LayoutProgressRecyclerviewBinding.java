/*
 * Binds the layout_progress_recyclerview layout, a RelativeLayout root whose descendants include a
 * SwipeRefreshLayout, an XRecyclerView and three ViewStubs. inflate creates the tree and passes it
 * to bind, which looks up each child by ID and constructs the binding only when all five are
 * found. Callers then reach every child through the public final fields without further lookups.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.xrecycleview.XRecyclerView;

public final class LayoutProgressRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field holds the ViewStub itself; calling inflate on a stub swaps its layout into the tree,
   * after which this reference no longer sits in the hierarchy.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final XRecyclerView list;

  @NonNull
  public final ViewStub moreProgress;

  @NonNull
  public final ViewStub progress;

  @NonNull
  public final SwipeRefreshLayout ptrLayout;

  private LayoutProgressRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub empty, @NonNull XRecyclerView list, @NonNull ViewStub moreProgress,
      @NonNull ViewStub progress, @NonNull SwipeRefreshLayout ptrLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.moreProgress = moreProgress;
    this.progress = progress;
    this.ptrLayout = ptrLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; e.g. if list is absent, id is android.R.id.list, empty was already found and
    // the last three are never searched.
    missingId: {
      id = R.id.empty;
      ViewStub empty = (ViewStub) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // list and progress use framework IDs from android.R rather than the app's R, so the layout
      // must declare them with @android:id.
      id = android.R.id.list;
      XRecyclerView list = (XRecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more_progress;
      ViewStub moreProgress = (ViewStub) rootView.findViewById(id);
      if (moreProgress == null) {
        break missingId;
      }

      id = android.R.id.progress;
      ViewStub progress = (ViewStub) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SwipeRefreshLayout ptrLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (ptrLayout == null) {
        break missingId;
      }

      return new LayoutProgressRecyclerviewBinding((RelativeLayout) rootView, empty, list,
          moreProgress, progress, ptrLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id into a package:type/name
    // string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
