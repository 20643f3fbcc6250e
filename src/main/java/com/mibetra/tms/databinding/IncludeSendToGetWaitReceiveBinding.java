/*
 * Binds seven required views of the include_send_to_get_wait_receive layout under a LinearLayout
 * root; the fields match those of IncludeSendToGetBinding except that there is no tvNavigation.
 * Both inflate overloads pass the new root to bind. bind fetches and casts each id, then either
 * builds the binding or throws NullPointerException naming the first id not found.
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

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;

public final class IncludeSendToGetWaitReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHintUrgent;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final ShapeTextView tvReceiveLevel;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendContact;

  @NonNull
  public final ShapeTextView tvSendLevel;

  /**
   * Called only by bind, after all seven lookups have succeeded, so every public field it stores
   * is non-null.
   */
  private IncludeSendToGetWaitReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHintUrgent, @NonNull TextView tvReceiveAddress,
      @NonNull ShapeTextView tvReceiveLevel, @NonNull TextView tvReceiveName,
      @NonNull TextView tvSendAddress, @NonNull TextView tvSendContact,
      @NonNull ShapeTextView tvSendLevel) {
    this.rootView = rootView;
    this.tvHintUrgent = tvHintUrgent;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveLevel = tvReceiveLevel;
    this.tvReceiveName = tvReceiveName;
    this.tvSendAddress = tvSendAddress;
    this.tvSendContact = tvSendContact;
    this.tvSendLevel = tvSendLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are created from the root's layout_ attributes;
   * the caller attaches the root itself.
   */
  @NonNull
  public static IncludeSendToGetWaitReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSendToGetWaitReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. When attachToParent is
    // true, that root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.include_send_to_get_wait_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSendToGetWaitReceiveBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // Lookup order is tv_hint_urgent, tv_receive_address, tvReceiveLevel, tv_receive_name,
    // tv_send_address, tv_send_contact, tvSendLevel. For example, with both tvReceiveLevel and
    // tvSendLevel absent, the third lookup breaks out first and only tvReceiveLevel is named.
    missingId: {
      id = R.id.tv_hint_urgent;
      TextView tvHintUrgent = (TextView) rootView.findViewById(id);
      if (tvHintUrgent == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = (TextView) rootView.findViewById(id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiveLevel;
      ShapeTextView tvReceiveLevel = (ShapeTextView) rootView.findViewById(id);
      if (tvReceiveLevel == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = (TextView) rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = (TextView) rootView.findViewById(id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_contact;
      TextView tvSendContact = (TextView) rootView.findViewById(id);
      if (tvSendContact == null) {
        break missingId;
      }

      id = R.id.tvSendLevel;
      ShapeTextView tvSendLevel = (ShapeTextView) rootView.findViewById(id);
      if (tvSendLevel == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child lookup, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new IncludeSendToGetWaitReceiveBinding((LinearLayout) rootView, tvHintUrgent,
          tvReceiveAddress, tvReceiveLevel, tvReceiveName, tvSendAddress, tvSendContact,
          tvSendLevel);
    }
    // The full resource name, e.g. "com.mibetra.tms:id/tv_hint_urgent", makes the missing view
    // identifiable from the message alone.
    String missingId = rootView.getResources().getResourceName(id);
    // Because failure always throws, bind's @NonNull result can only come from the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
