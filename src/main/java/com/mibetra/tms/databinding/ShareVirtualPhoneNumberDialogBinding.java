/*
 * Binds the share_virtual_phone_number_dialog layout, a ConstraintLayout root with five TextViews
 * and a plain View divider. inflate creates the tree and bind finds each child by ID, in the order
 * of the fields, before building the binding; the first absent child ends the search with a
 * NullPointerException naming its ID. The resulting object only holds references, so it carries no
 * state beyond the views themselves.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ShareVirtualPhoneNumberDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCallContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final TextView tvMobileExpire;

  @NonNull
  public final TextView tvVirtualPhone;

  @NonNull
  public final View viewDivider;

  private ShareVirtualPhoneNumberDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCallContent, @NonNull TextView tvConfirm,
      @NonNull TextView tvContentTip, @NonNull TextView tvMobileExpire,
      @NonNull TextView tvVirtualPhone, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvCallContent = tvCallContent;
    this.tvConfirm = tvConfirm;
    this.tvContentTip = tvContentTip;
    this.tvMobileExpire = tvMobileExpire;
    this.tvVirtualPhone = tvVirtualPhone;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareVirtualPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareVirtualPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, gives layout params without attaching; attachment is the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.share_virtual_phone_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareVirtualPhoneNumberDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCallContent;
      TextView tvCallContent = (TextView) rootView.findViewById(id);
      if (tvCallContent == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContentTip;
      TextView tvContentTip = (TextView) rootView.findViewById(id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tvMobileExpire;
      TextView tvMobileExpire = (TextView) rootView.findViewById(id);
      if (tvMobileExpire == null) {
        break missingId;
      }

      id = R.id.tvVirtualPhone;
      TextView tvVirtualPhone = (TextView) rootView.findViewById(id);
      if (tvVirtualPhone == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // No cast here: the divider is bound as a plain View, so any view type with this ID
      // satisfies the lookup.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ShareVirtualPhoneNumberDialogBinding((ConstraintLayout) rootView, tvCallContent,
          tvConfirm, tvContentTip, tvMobileExpire, tvVirtualPhone, viewDivider);
    }
    // Example: with tvMobileExpire absent, id still holds R.id.tvMobileExpire from the assignment
    // above its lookup, so the message ends with that resource's full name in the form
    // package:id/tvMobileExpire.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
