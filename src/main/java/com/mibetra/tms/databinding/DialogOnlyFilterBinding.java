/*
 * Exposes the views of dialog_only_filter, whose RelativeLayout root contains a nested
 * RelativeLayout, a MaxHeightRecyclerView, three TextViews and a plain View. Callers inflate the
 * layout or pass an existing tree to bind. bind finds the six children by ID and throws a
 * NullPointerException naming the first missing one. Otherwise it casts the root and constructs
 * the binding.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MaxHeightRecyclerView;

public final class DialogOnlyFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child RelativeLayout distinct from rootView, found by its own ID rather than taken from the
   * root.
   */
  @NonNull
  public final RelativeLayout dialogOrderFilterTitleLayout;

  @NonNull
  public final MaxHeightRecyclerView rvOnly;

  @NonNull
  public final TextView tvFilterCancel;

  @NonNull
  public final TextView tvFilterSure;

  @NonNull
  public final TextView tvFilterTitle;

  /**
   * Typed only as View, so a view of any class under R.id.view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private DialogOnlyFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogOrderFilterTitleLayout,
      @NonNull MaxHeightRecyclerView rvOnly, @NonNull TextView tvFilterCancel,
      @NonNull TextView tvFilterSure, @NonNull TextView tvFilterTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.dialogOrderFilterTitleLayout = dialogOrderFilterTitleLayout;
    this.rvOnly = rvOnly;
    this.tvFilterCancel = tvFilterCancel;
    this.tvFilterSure = tvFilterSure;
    this.tvFilterTitle = tvFilterTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the value given to bind is the layout's own root. The
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_only_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlyFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_order_filter_title_layout;
      RelativeLayout dialogOrderFilterTitleLayout = rootView.findViewById(id);
      if (dialogOrderFilterTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_only;
      // The lookup is typed as MaxHeightRecyclerView, so a plain RecyclerView under rv_only throws
      // a ClassCastException at this assignment instead of the NullPointerException below.
      MaxHeightRecyclerView rvOnly = rootView.findViewById(id);
      if (rvOnly == null) {
        break missingId;
      }

      id = R.id.tv_filter_cancel;
      TextView tvFilterCancel = rootView.findViewById(id);
      if (tvFilterCancel == null) {
        break missingId;
      }

      id = R.id.tv_filter_sure;
      TextView tvFilterSure = rootView.findViewById(id);
      if (tvFilterSure == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = rootView.findViewById(id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all six lookups, so a root of the wrong type is
      // reported only when every child is present.
      return new DialogOnlyFilterBinding((RelativeLayout) rootView, dialogOrderFilterTitleLayout,
          rvOnly, tvFilterCancel, tvFilterSure, tvFilterTitle, viewDivider);
    }
    // For example, a layout lacking tv_filter_sure but having every earlier child leaves id at
    // R.id.tv_filter_sure, so the message ends with that name; tv_filter_title and view_divider
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
