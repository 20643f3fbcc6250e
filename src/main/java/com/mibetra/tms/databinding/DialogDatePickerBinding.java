/*
 * Holds the views of the dialog_date_picker layout under a RelativeLayout root: an ImageView, a
 * LinearLayout, a ShapeTextView, two TextViews and three WheelView instances from the pickerview
 * library. The inflate overloads create the tree and hand it to bind. bind resolves all eight IDs
 * in order and throws a NullPointerException naming the first absent one. The root is cast only
 * after every lookup succeeds.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.lib.WheelView;
import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final LinearLayout llWheelView;

  /**
   * Declared as ShapeTextView, so the view under R.id.tvCommit must be that type; a plain TextView
   * there fails the assignment from findViewById with a ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final TextView tvDatePickerTitle;

  @NonNull
  public final TextView tvSelectedDate;

  /**
   * The three WheelView fields are independent references, and the binding does not link their
   * values or ranges.
   */
  @NonNull
  public final WheelView wvDayPicker;

  @NonNull
  public final WheelView wvMonthPicker;

  @NonNull
  public final WheelView wvYearPicker;

  /**
   * Private, with bind as its only caller, so all eight children are non-null whenever an instance
   * exists.
   */
  private DialogDatePickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloseBtn,
      @NonNull LinearLayout llWheelView, @NonNull ShapeTextView tvCommit,
      @NonNull TextView tvDatePickerTitle, @NonNull TextView tvSelectedDate,
      @NonNull WheelView wvDayPicker, @NonNull WheelView wvMonthPicker,
      @NonNull WheelView wvYearPicker) {
    this.rootView = rootView;
    this.ivCloseBtn = ivCloseBtn;
    this.llWheelView = llWheelView;
    this.tvCommit = tvCommit;
    this.tvDatePickerTitle = tvDatePickerTitle;
    this.tvSelectedDate = tvSelectedDate;
    this.wvDayPicker = wvDayPicker;
    this.wvMonthPicker = wvMonthPicker;
    this.wvYearPicker = wvYearPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the RelativeLayout root itself. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each findViewById so that, on a break, it records which lookup
      // failed.
      id = R.id.ivCloseBtn;
      ImageView ivCloseBtn = rootView.findViewById(id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.llWheelView;
      LinearLayout llWheelView = rootView.findViewById(id);
      if (llWheelView == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      ShapeTextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvDatePickerTitle;
      TextView tvDatePickerTitle = rootView.findViewById(id);
      if (tvDatePickerTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedDate;
      TextView tvSelectedDate = rootView.findViewById(id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // The day, month and year wheels are looked up in that order, so if several are absent only
      // wvDayPicker is reported.
      id = R.id.wvDayPicker;
      WheelView wvDayPicker = rootView.findViewById(id);
      if (wvDayPicker == null) {
        break missingId;
      }

      id = R.id.wvMonthPicker;
      WheelView wvMonthPicker = rootView.findViewById(id);
      if (wvMonthPicker == null) {
        break missingId;
      }

      id = R.id.wvYearPicker;
      WheelView wvYearPicker = rootView.findViewById(id);
      if (wvYearPicker == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, which can
      // only happen once all lookups have passed.
      return new DialogDatePickerBinding((RelativeLayout) rootView, ivCloseBtn, llWheelView,
          tvCommit, tvDatePickerTitle, tvSelectedDate, wvDayPicker, wvMonthPicker, wvYearPicker);
    }
    // For a missing wvYearPicker, getResourceName gives a name ending in id/wvYearPicker, which
    // concat appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
