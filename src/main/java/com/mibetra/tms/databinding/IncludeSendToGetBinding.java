/*
 * Binds the eight required views of the include_send_to_get layout, six TextViews and two
 * ShapeTextViews, under a LinearLayout root. Callers either inflate the layout through an inflate
 * overload or pass an existing root straight to bind. bind finds each id in turn and builds the
 * binding, or throws NullPointerException naming the first id that has no view. Instances are
 * immutable holders of view references.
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

public final class IncludeSendToGetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHintUrgent;

  @NonNull
  public final TextView tvNavigation;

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
   * Private, so bind is the only caller; it stores the eight views in parameter order and does no
   * checks of its own.
   */
  private IncludeSendToGetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHintUrgent,
      @NonNull TextView tvNavigation, @NonNull TextView tvReceiveAddress,
      @NonNull ShapeTextView tvReceiveLevel, @NonNull TextView tvReceiveName,
      @NonNull TextView tvSendAddress, @NonNull TextView tvSendContact,
      @NonNull ShapeTextView tvSendLevel) {
    this.rootView = rootView;
    this.tvHintUrgent = tvHintUrgent;
    this.tvNavigation = tvNavigation;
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

  @NonNull
  public static IncludeSendToGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params from it. With
   * attachToParent true the parent must be non-null, since the root is added through
   * parent.addView after inflating with attachToRoot false, which returns the layout root rather
   * than the parent.
   */
  @NonNull
  public static IncludeSendToGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_send_to_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSendToGetBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // The ids mix snake_case names with the camel-case tvReceiveLevel and tvSendLevel, exactly as
    // the R constants are declared. If tv_send_address were missing, the five earlier lookups
    // would succeed, the sixth would break out with id equal to R.id.tv_send_address, and the
    // message would end in id/tv_send_address.
    missingId: {
      id = R.id.tv_hint_urgent;
      TextView tvHintUrgent = (TextView) rootView.findViewById(id);
      if (tvHintUrgent == null) {
        break missingId;
      }

      id = R.id.tv_navigation;
      TextView tvNavigation = (TextView) rootView.findViewById(id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = (TextView) rootView.findViewById(id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiveLevel;
      // If a view with this id exists but is not a ShapeTextView, the cast throws
      // ClassCastException instead of the missing-view NullPointerException.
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

      return new IncludeSendToGetBinding((LinearLayout) rootView, tvHintUrgent, tvNavigation,
          tvReceiveAddress, tvReceiveLevel, tvReceiveName, tvSendAddress, tvSendContact,
          tvSendLevel);
    }
    // The resource name, e.g. "com.mibetra.tms:id/tv_send_address", goes into the message in place of
    // the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so a caller never receives a binding with
    // unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
