/*
 * Binds the update-version dialog layout to typed fields. inflate builds the tree from the layout
 * resource and passes it to bind, which resolves seven children by id and returns an instance only
 * when all of them are present. The root must be a LinearLayout, since bind casts it; a different
 * root type fails with ClassCastException rather than with the missing-view error.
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
import com.mibetra.tms.widget.progress.NumberProgressBar;

public final class WidgetUpdateVersionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final NumberProgressBar progressNumber;

  @NonNull
  public final TextView updateProgressInfo;

  @NonNull
  public final TextView updateProgressVersion;

  @NonNull
  public final TextView updateShowNext;

  @NonNull
  public final TextView updateShowNow;

  /**
   * Stores the root and the seven children that bind has resolved; callers reach them through the
   * public fields and getRoot.
   */
  private WidgetUpdateVersionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDown, @NonNull LinearLayout llNotice,
      @NonNull NumberProgressBar progressNumber, @NonNull TextView updateProgressInfo,
      @NonNull TextView updateProgressVersion, @NonNull TextView updateShowNext,
      @NonNull TextView updateShowNow) {
    this.rootView = rootView;
    this.llDown = llDown;
    this.llNotice = llNotice;
    this.progressNumber = progressNumber;
    this.updateProgressInfo = updateProgressInfo;
    this.updateProgressVersion = updateProgressVersion;
    this.updateShowNext = updateShowNext;
    this.updateShowNow = updateShowNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_update_version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUpdateVersionDialogBinding bind(@NonNull View rootView) {
    // A missing child view ends in the labeled block's exit with its id.
    int id;
    // Children are checked in declared order and the first absent one stops the search. With both
    // ll_notice and update_show_now missing, the message names only ll_notice.
    missingId: {
      id = R.id.ll_down;
      LinearLayout llDown = rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.progress_number;
      // The assignment relies on findViewById's generic return type, so a view of another class
      // under this id would fail with ClassCastException.
      NumberProgressBar progressNumber = rootView.findViewById(id);
      if (progressNumber == null) {
        break missingId;
      }

      id = R.id.update_progress_info;
      TextView updateProgressInfo = rootView.findViewById(id);
      if (updateProgressInfo == null) {
        break missingId;
      }

      id = R.id.update_progress_version;
      TextView updateProgressVersion = rootView.findViewById(id);
      if (updateProgressVersion == null) {
        break missingId;
      }

      id = R.id.update_show_next;
      TextView updateShowNext = rootView.findViewById(id);
      if (updateShowNext == null) {
        break missingId;
      }

      id = R.id.update_show_now;
      TextView updateShowNow = rootView.findViewById(id);
      if (updateShowNow == null) {
        break missingId;
      }

      return new WidgetUpdateVersionDialogBinding((LinearLayout) rootView, llDown, llNotice,
          progressNumber, updateProgressInfo, updateProgressVersion, updateShowNext, updateShowNow);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // exception thrown is a NullPointerException with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
