/*
 * Binds a LinearLayout row with four TextViews for a record's date, sailings, state and type. The
 * inflate overloads build the row from its layout and hand it to bind. bind looks up the four
 * children in a fixed order and builds the binding only after all of them are found. Otherwise it
 * throws NullPointerException carrying the name of the first ID not found.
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

public final class ItemScheduleRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordSailings;

  @NonNull
  public final TextView tvRecordState;

  @NonNull
  public final TextView tvRecordType;

  private ItemScheduleRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecordDate, @NonNull TextView tvRecordSailings,
      @NonNull TextView tvRecordState, @NonNull TextView tvRecordType) {
    this.rootView = rootView;
    this.tvRecordDate = tvRecordDate;
    this.tvRecordSailings = tvRecordSailings;
    this.tvRecordState = tvRecordState;
    this.tvRecordType = tvRecordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it. With
    // false, parent may be null and only supplies layout params to the inflater.
    View root = inflater.inflate(R.layout.item_schedule_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in the order date, sailings, state, type. If both state and type were missing,
      // only the state ID would be reported, because the first null breaks out of the block.
      id = R.id.tvRecordDate;
      TextView tvRecordDate = (TextView) rootView.findViewById(id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tvRecordSailings;
      TextView tvRecordSailings = (TextView) rootView.findViewById(id);
      if (tvRecordSailings == null) {
        break missingId;
      }

      id = R.id.tvRecordState;
      TextView tvRecordState = (TextView) rootView.findViewById(id);
      if (tvRecordState == null) {
        break missingId;
      }

      id = R.id.tvRecordType;
      TextView tvRecordType = (TextView) rootView.findViewById(id);
      if (tvRecordType == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException even
      // when all four children exist.
      return new ItemScheduleRecordBinding((LinearLayout) rootView, tvRecordDate,
          tvRecordSailings, tvRecordState, tvRecordType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
