/*
 * Holds typed references to the views of the debug_dialog_apk_history layout, including its list,
 * close and branch views. inflate creates the layout and hands it to bind. bind resolves seven
 * required children by id in a fixed order and builds the binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.jalnedor.debug.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.debug.dialog.R;
import com.jalnedor.widget.shape.ShapeLinearLayout;

public final class DebugDialogApkHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCurrentApk;

  @NonNull
  public final ShapeLinearLayout llSelectedBranch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNoCurrentApk;

  @NonNull
  public final TextView tvSelectedBranch;

  @NonNull
  public final TextView tvTitle;

  private DebugDialogApkHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCurrentApk, @NonNull ShapeLinearLayout llSelectedBranch,
      @NonNull RecyclerView rvList, @NonNull TextView tvClose, @NonNull TextView tvNoCurrentApk,
      @NonNull TextView tvSelectedBranch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCurrentApk = flCurrentApk;
    this.llSelectedBranch = llSelectedBranch;
    this.rvList = rvList;
    this.tvClose = tvClose;
    this.tvNoCurrentApk = tvNoCurrentApk;
    this.tvSelectedBranch = tvSelectedBranch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugDialogApkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugDialogApkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself. Attaching
    // happens afterwards through addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.debug_dialog_apk_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugDialogApkHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels each failed lookup to the shared error path, and id records which
    // lookup failed.
    missingId: {
      id = R.id.flCurrentApk;
      FrameLayout flCurrentApk = rootView.findViewById(id);
      if (flCurrentApk == null) {
        break missingId;
      }

      id = R.id.llSelectedBranch;
      ShapeLinearLayout llSelectedBranch = rootView.findViewById(id);
      if (llSelectedBranch == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvNoCurrentApk;
      TextView tvNoCurrentApk = rootView.findViewById(id);
      if (tvNoCurrentApk == null) {
        break missingId;
      }

      id = R.id.tvSelectedBranch;
      TextView tvSelectedBranch = rootView.findViewById(id);
      if (tvSelectedBranch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type fails with
      // ClassCastException rather than the missing-view error.
      return new DebugDialogApkHistoryBinding((LinearLayout) rootView, flCurrentApk,
          llSelectedBranch, rvList, tvClose, tvNoCurrentApk, tvSelectedBranch, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing rvList yields a message ending in its name, and later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
