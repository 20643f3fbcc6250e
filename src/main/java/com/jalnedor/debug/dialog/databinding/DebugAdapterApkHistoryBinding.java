/*
 * Holds typed references to the views of the debug_adapter_apk_history layout, whose root is a
 * LinearLayout. inflate creates the layout and passes it to bind, or callers can call bind on a
 * view they already have. bind looks up each required child by id in a fixed order. If all are
 * found, it passes them to the private constructor. The first missing id stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.jalnedor.debug.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.debug.dialog.R;
import com.jalnedor.widget.shape.ShapeTextView;

public final class DebugAdapterApkHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flQr;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ShapeTextView tvVersionTip1;

  @NonNull
  public final ShapeTextView tvVersionTip2;

  private DebugAdapterApkHistoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flQr,
      @NonNull ImageView ivQr, @NonNull TextView tvBranch, @NonNull TextView tvDesc,
      @NonNull TextView tvQr, @NonNull TextView tvTime, @NonNull TextView tvUrl,
      @NonNull TextView tvVersion, @NonNull ShapeTextView tvVersionTip1,
      @NonNull ShapeTextView tvVersionTip2) {
    this.rootView = rootView;
    this.flQr = flQr;
    this.ivQr = ivQr;
    this.tvBranch = tvBranch;
    this.tvDesc = tvDesc;
    this.tvQr = tvQr;
    this.tvTime = tvTime;
    this.tvUrl = tvUrl;
    this.tvVersion = tvVersion;
    this.tvVersionTip1 = tvVersionTip1;
    this.tvVersionTip2 = tvVersionTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugAdapterApkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugAdapterApkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root rather than
    // the parent. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_adapter_apk_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugAdapterApkHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the single error path below, and id still holds the id
    // that failed.
    missingId: {
      id = R.id.flQr;
      FrameLayout flQr = rootView.findViewById(id);
      if (flQr == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvQr;
      TextView tvQr = rootView.findViewById(id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionTip1;
      ShapeTextView tvVersionTip1 = rootView.findViewById(id);
      if (tvVersionTip1 == null) {
        break missingId;
      }

      id = R.id.tvVersionTip2;
      ShapeTextView tvVersionTip2 = rootView.findViewById(id);
      if (tvVersionTip2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DebugAdapterApkHistoryBinding((LinearLayout) rootView, flQr, ivQr, tvBranch,
          tvDesc, tvQr, tvTime, tvUrl, tvVersion, tvVersionTip1, tvVersionTip2);
    }
    // For example, if tvQr is absent, id is still R.id.tvQr here and the message names it. tvTime
    // and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
