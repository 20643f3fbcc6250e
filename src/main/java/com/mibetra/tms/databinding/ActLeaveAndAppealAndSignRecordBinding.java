/*
 * Gives typed access to the five views of the act_leave_and_appeal_and_sign_record layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind. bind fetches each view by id in a
 * fixed order and either returns a fully populated instance or throws a NullPointerException
 * naming the first absent id.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ActLeaveAndAppealAndSignRecordBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordSailings;

  @NonNull
  public final TextView tvRecordState;

  @NonNull
  public final TextView tvRecordType;

  /**
   * Reachable only from bind, so every field it sets is non-null.
   */
  private ActLeaveAndAppealAndSignRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecordList, @NonNull TextView tvRecordDate,
      @NonNull TextView tvRecordSailings, @NonNull TextView tvRecordState,
      @NonNull TextView tvRecordType) {
    this.rootView = rootView;
    this.rvRecordList = rvRecordList;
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
  public static ActLeaveAndAppealAndSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root is left detached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLeaveAndAppealAndSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_leave_and_appeal_and_sign_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLeaveAndAppealAndSignRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break always carries the id that failed.
    // For example, with rvRecordList present and tvRecordDate missing, the message names
    // tvRecordDate.
    missingId: {
      id = R.id.rvRecordList;
      RecyclerView rvRecordList = rootView.findViewById(id);
      if (rvRecordList == null) {
        break missingId;
      }

      id = R.id.tvRecordDate;
      TextView tvRecordDate = rootView.findViewById(id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tvRecordSailings;
      TextView tvRecordSailings = rootView.findViewById(id);
      if (tvRecordSailings == null) {
        break missingId;
      }

      id = R.id.tvRecordState;
      TextView tvRecordState = rootView.findViewById(id);
      if (tvRecordState == null) {
        break missingId;
      }

      id = R.id.tvRecordType;
      TextView tvRecordType = rootView.findViewById(id);
      if (tvRecordType == null) {
        break missingId;
      }

      return new ActLeaveAndAppealAndSignRecordBinding((LinearLayout) rootView, rvRecordList,
          tvRecordDate, tvRecordSailings, tvRecordState, tvRecordType);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
