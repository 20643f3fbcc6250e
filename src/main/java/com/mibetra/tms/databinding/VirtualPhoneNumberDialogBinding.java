/*
 * Binds the virtual_phone_number_dialog layout, a ConstraintLayout root holding cancel and confirm
 * TextViews, five more TextViews for content and name, and a background View. inflate builds the
 * tree and bind resolves all eight children by ID in field order, constructing the binding only
 * after every lookup succeeds. The first missing child stops the search and is reported by
 * resource name in a NullPointerException.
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

public final class VirtualPhoneNumberDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvCallContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final View viewBg;

  private VirtualPhoneNumberDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView tvCallContent,
      @NonNull TextView tvContent, @NonNull TextView tvContentTip, @NonNull TextView tvName,
      @NonNull TextView tvShareContent, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvCallContent = tvCallContent;
    this.tvContent = tvContent;
    this.tvContentTip = tvContentTip;
    this.tvName = tvName;
    this.tvShareContent = tvShareContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root matching layout params; attachToParent then
    // adds it explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.virtual_phone_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualPhoneNumberDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnCancel and btnConfirm are bound as TextView, so the views with these IDs must be
      // TextView or a subclass such as Button, or the cast throws ClassCastException.
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // IDs mix camelCase and snake_case, as tvCallContent and viewBg versus tv_content; each must
      // match the layout exactly or that lookup returns null.
      id = R.id.tvCallContent;
      TextView tvCallContent = (TextView) rootView.findViewById(id);
      if (tvCallContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      TextView tvContentTip = (TextView) rootView.findViewById(id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = (TextView) rootView.findViewById(id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // Bound as a plain View with no cast, so any view type carrying viewBg is accepted.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new VirtualPhoneNumberDialogBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvCallContent, tvContent, tvContentTip, tvName, tvShareContent, viewBg);
    }
    // Example: if tv_name is missing, the five views before it were found, tv_share_content and
    // viewBg are never searched, and id still equals R.id.tv_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
