/*
 * Holds typed references to the views of the act_attendance_record layout, whose root is a
 * NestedScrollView. Callers reach it through inflate, which creates the layout and hands the root
 * to bind, or through bind on a root that is already inflated. bind looks up thirteen ids in a
 * fixed order and builds the instance only when all are found. The first missing id ends the
 * lookup with a NullPointerException naming that id.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.haibin.calendarview.CalendarView;
import com.mibetra.tms.R;

public final class ActAttendanceRecordBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreMonth;

  @NonNull
  public final RecyclerView rvWorkStateList;

  @NonNull
  public final TextView tvAbsenteeismNumber;

  @NonNull
  public final ShapeTextView tvComplaint;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvLateNumber;

  @NonNull
  public final TextView tvLeaveNumber;

  @NonNull
  public final TextView tvWorkNumber;

  @NonNull
  public final ShapeTextView tvWorkState;

  @NonNull
  public final TextView tvWorkTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActAttendanceRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreMonth, @NonNull RecyclerView rvWorkStateList,
      @NonNull TextView tvAbsenteeismNumber, @NonNull ShapeTextView tvComplaint,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvDriverName,
      @NonNull TextView tvLateNumber, @NonNull TextView tvLeaveNumber,
      @NonNull TextView tvWorkNumber, @NonNull ShapeTextView tvWorkState,
      @NonNull TextView tvWorkTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreMonth = ivPreMonth;
    this.rvWorkStateList = rvWorkStateList;
    this.tvAbsenteeismNumber = tvAbsenteeismNumber;
    this.tvComplaint = tvComplaint;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvDriverName = tvDriverName;
    this.tvLateNumber = tvLateNumber;
    this.tvLeaveNumber = tvLeaveNumber;
    this.tvWorkNumber = tvWorkNumber;
    this.tvWorkState = tvWorkState;
    this.tvWorkTitle = tvWorkTitle;
  }

  /**
   * Returns the same NestedScrollView that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. Passing parent still lets the inflater build the root's layout
    // params from it, and attachment happens below through addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_attendance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAttendanceRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if the layout has calendarView but lacks ivNextMonth, id is R.id.ivNextMonth when
    // the break runs, and the exception names that resource.
    missingId: {
      id = R.id.calendarView;
      // The lookup searches rootView and its descendants, so an id found anywhere under the root
      // counts.
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivNextMonth;
      ImageView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivPreMonth;
      ImageView ivPreMonth = rootView.findViewById(id);
      if (ivPreMonth == null) {
        break missingId;
      }

      id = R.id.rvWorkStateList;
      RecyclerView rvWorkStateList = rootView.findViewById(id);
      if (rvWorkStateList == null) {
        break missingId;
      }

      id = R.id.tvAbsenteeismNumber;
      TextView tvAbsenteeismNumber = rootView.findViewById(id);
      if (tvAbsenteeismNumber == null) {
        break missingId;
      }

      id = R.id.tvComplaint;
      ShapeTextView tvComplaint = rootView.findViewById(id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tvCurrentMonth;
      TextView tvCurrentMonth = rootView.findViewById(id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvLateNumber;
      TextView tvLateNumber = rootView.findViewById(id);
      if (tvLateNumber == null) {
        break missingId;
      }

      id = R.id.tvLeaveNumber;
      TextView tvLeaveNumber = rootView.findViewById(id);
      if (tvLeaveNumber == null) {
        break missingId;
      }

      id = R.id.tvWorkNumber;
      TextView tvWorkNumber = rootView.findViewById(id);
      if (tvWorkNumber == null) {
        break missingId;
      }

      id = R.id.tvWorkState;
      ShapeTextView tvWorkState = rootView.findViewById(id);
      if (tvWorkState == null) {
        break missingId;
      }

      id = R.id.tvWorkTitle;
      TextView tvWorkTitle = rootView.findViewById(id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      // The cast assumes this layout's root is a NestedScrollView; any other root type fails here
      // with a ClassCastException.
      return new ActAttendanceRecordBinding((NestedScrollView) rootView, calendarView, ivNextMonth,
          ivPreMonth, rvWorkStateList, tvAbsenteeismNumber, tvComplaint, tvCurrentMonth,
          tvDriverName, tvLateNumber, tvLeaveNumber, tvWorkNumber, tvWorkState, tvWorkTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
