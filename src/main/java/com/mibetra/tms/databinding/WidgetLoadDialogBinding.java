/*
 * Wraps the inflated load-dialog layout so its views are reached as typed fields instead of
 * repeated lookups. Callers get an instance through inflate, which builds the view tree and hands
 * it to bind, or through bind alone on a tree they already hold. bind checks every required child
 * first and only then calls the private constructor, so a built instance never has a null field.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class WidgetLoadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView loadProgress;

  @NonNull
  public final TextView tvLoadNotice;

  private WidgetLoadDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView loadProgress, @NonNull TextView tvLoadNotice) {
    this.rootView = rootView;
    this.container = container;
    this.loadProgress = loadProgress;
    this.tvLoadNotice = tvLoadNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root's layout params
    // from that parent. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_load_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadDialogBinding bind(@NonNull View rootView) {
    // The root view itself is the container; a missing child view ends in the labeled block's exit.
    LinearLayout container = (LinearLayout) rootView;

    // Holds the id last looked up, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.load_progress;
      ImageView loadProgress = rootView.findViewById(id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.tv_load_notice;
      TextView tvLoadNotice = rootView.findViewById(id);
      if (tvLoadNotice == null) {
        break missingId;
      }

      return new WidgetLoadDialogBinding((LinearLayout) rootView, container, loadProgress,
          tvLoadNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
