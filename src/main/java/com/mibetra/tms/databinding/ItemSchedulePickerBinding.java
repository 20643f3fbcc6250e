/*
 * Wraps a ConstraintLayout row that holds a single name TextView and gives typed access to both.
 * The inflate overloads create the row from its layout and pass it to bind. bind finds the
 * TextView by ID and throws NullPointerException naming that ID when it is absent.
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

public final class ItemSchedulePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSailingsName;

  private ItemSchedulePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSailingsName) {
    this.rootView = rootView;
    this.tvSailingsName = tvSailingsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand below rather than by the inflater, so its layout params still come
    // from parent.
    View root = inflater.inflate(R.layout.item_schedule_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulePickerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.tvSailingsName;
      TextView tvSailingsName = (TextView) rootView.findViewById(id);
      if (tvSailingsName == null) {
        break missingId;
      }

      return new ItemSchedulePickerBinding((ConstraintLayout) rootView, tvSailingsName);
    }
    // This is reached only through the break, so id still holds the ID whose lookup failed.
    // getResourceName turns that ID into a readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
