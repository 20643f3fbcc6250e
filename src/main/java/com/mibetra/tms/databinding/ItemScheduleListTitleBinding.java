/*
 * Holds typed references to a LinearLayout row and its two TextViews for date and week. A caller
 * either inflates the row through one of the inflate overloads, which both end in bind, or passes
 * an existing row straight to bind. bind finds both children by ID and throws if either is absent,
 * so every instance that gets built has non-null views.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemScheduleListTitleBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot. bind casts the given view to LinearLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSailingsDate;

  @NonNull
  public final TextView tvSailingsWeek;

  private ItemScheduleListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSailingsDate, @NonNull TextView tvSailingsWeek) {
    this.rootView = rootView;
    this.tvSailingsDate = tvSailingsDate;
    this.tvSailingsWeek = tvSailingsWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_schedule_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleListTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.tvSailingsDate;
      TextView tvSailingsDate = (TextView) rootView.findViewById(id);
      if (tvSailingsDate == null) {
        break missingId;
      }

      id = R.id.tvSailingsWeek;
      TextView tvSailingsWeek = (TextView) rootView.findViewById(id);
      if (tvSailingsWeek == null) {
        break missingId;
      }

      return new ItemScheduleListTitleBinding((LinearLayout) rootView, tvSailingsDate,
          tvSailingsWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
