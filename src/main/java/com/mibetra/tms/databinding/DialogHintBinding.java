/*
 * Binds dialog_hint, a LinearLayout root holding four TextViews and two RelativeLayout containers.
 * Callers either inflate the layout or pass an existing tree to bind. bind looks up six IDs in a
 * fixed order and stops at the first absent one with a NullPointerException that names it.
 * Otherwise it casts the root and builds the instance.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * hintCancel and hintCancelRl are separate lookups with separate IDs, and the binding records no
   * parent-child link between them, so either one can be missing on its own.
   */
  @NonNull
  public final TextView hintCancel;

  @NonNull
  public final RelativeLayout hintCancelRl;

  @NonNull
  public final TextView hintMessage;

  @NonNull
  public final TextView hintSure;

  @NonNull
  public final RelativeLayout hintSureRl;

  @NonNull
  public final TextView hintTitle;

  /**
   * Private, so every instance comes from bind with all six children already checked for null.
   */
  private DialogHintBinding(@NonNull LinearLayout rootView, @NonNull TextView hintCancel,
      @NonNull RelativeLayout hintCancelRl, @NonNull TextView hintMessage,
      @NonNull TextView hintSure, @NonNull RelativeLayout hintSureRl,
      @NonNull TextView hintTitle) {
    this.rootView = rootView;
    this.hintCancel = hintCancel;
    this.hintCancelRl = hintCancelRl;
    this.hintMessage = hintMessage;
    this.hintSure = hintSure;
    this.hintSureRl = hintSureRl;
    this.hintTitle = hintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent passed with attachToParent false still supplies the root's layout
    // parameters without adding the root to it.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Text views and their RelativeLayout holders are interleaved in lookup order: hint_cancel
      // is checked before hint_cancel_rl. This order decides which ID the error names when both
      // are absent.
      id = R.id.hint_cancel;
      TextView hintCancel = rootView.findViewById(id);
      if (hintCancel == null) {
        break missingId;
      }

      id = R.id.hint_cancel_rl;
      RelativeLayout hintCancelRl = rootView.findViewById(id);
      if (hintCancelRl == null) {
        break missingId;
      }

      id = R.id.hint_message;
      TextView hintMessage = rootView.findViewById(id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.hint_sure;
      TextView hintSure = rootView.findViewById(id);
      if (hintSure == null) {
        break missingId;
      }

      id = R.id.hint_sure_rl;
      RelativeLayout hintSureRl = rootView.findViewById(id);
      if (hintSureRl == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = rootView.findViewById(id);
      if (hintTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all six lookups succeed.
      return new DialogHintBinding((LinearLayout) rootView, hintCancel, hintCancelRl, hintMessage,
          hintSure, hintSureRl, hintTitle);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
