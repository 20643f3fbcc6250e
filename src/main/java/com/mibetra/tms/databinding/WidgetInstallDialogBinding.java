/*
 * Binds the widget_install_dialog layout, a LinearLayout root with two TextViews, hint_message and
 * install_sure, both found by ID in bind before the binding is constructed.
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

public final class WidgetInstallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintMessage;

  @NonNull
  public final TextView installSure;

  private WidgetInstallDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hintMessage, @NonNull TextView installSure) {
    this.rootView = rootView;
    this.hintMessage = hintMessage;
    this.installSure = installSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInstallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInstallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the addView below does the attaching and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.widget_install_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInstallDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // hint_message is looked up first, so if both children are absent the error names
      // hint_message and install_sure is never searched.
      id = R.id.hint_message;
      TextView hintMessage = (TextView) rootView.findViewById(id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.install_sure;
      TextView installSure = (TextView) rootView.findViewById(id);
      if (installSure == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new WidgetInstallDialogBinding((LinearLayout) rootView, hintMessage, installSure);
    }
    // getResourceName expands id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
