/*
 * Gives typed access to the ten views of the time-filter dialog layout, among them three WheelView
 * fields (filterDayByYearPicker, filterDayByMonthPicker, filterDayByDayPicker), the text views
 * filterDayStime and filterDayEtime, and the orderFilterCancel and orderFilterSure text views.
 * inflate builds the tree from dialog_time_filter and hands it to bind. bind looks up each id in a
 * fixed order, stops at the first that returns null and reports it by resource name, so a caller
 * gets either a binding with every view field set or an exception, never a partial binding.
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

import com.bigkoo.pickerview.lib.WheelView;
import com.mibetra.tms.R;

/**
 * A view binding class for the layout file {@code dialog_time_filter.xml}.
 */
@SuppressWarnings("unused")
public final class DialogTimeFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogOrderFilterTitleLayout;

  /**
   * Declared as a plain View, so any widget type carrying dialog_order_fliter_line binds without a
   * narrower type.
   */
  @NonNull
  public final View dialogOrderFliterLine;

  /**
   * WheelView comes from the pickerview library; the binding only stores the reference and sets up
   * no adapter or listener.
   */
  @NonNull
  public final WheelView filterDayByDayPicker;

  @NonNull
  public final WheelView filterDayByMonthPicker;

  @NonNull
  public final WheelView filterDayByYearPicker;

  @NonNull
  public final TextView filterDayEtime;

  @NonNull
  public final LinearLayout filterDayLayout;

  @NonNull
  public final TextView filterDayStime;

  @NonNull
  public final TextView orderFilterCancel;

  @NonNull
  public final TextView orderFilterSure;

  private DialogTimeFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogOrderFilterTitleLayout, @NonNull View dialogOrderFliterLine,
      @NonNull WheelView filterDayByDayPicker, @NonNull WheelView filterDayByMonthPicker,
      @NonNull WheelView filterDayByYearPicker, @NonNull TextView filterDayEtime,
      @NonNull LinearLayout filterDayLayout, @NonNull TextView filterDayStime,
      @NonNull TextView orderFilterCancel, @NonNull TextView orderFilterSure) {
    this.rootView = rootView;
    this.dialogOrderFilterTitleLayout = dialogOrderFilterTitleLayout;
    this.dialogOrderFliterLine = dialogOrderFliterLine;
    this.filterDayByDayPicker = filterDayByDayPicker;
    this.filterDayByMonthPicker = filterDayByMonthPicker;
    this.filterDayByYearPicker = filterDayByYearPicker;
    this.filterDayEtime = filterDayEtime;
    this.filterDayLayout = filterDayLayout;
    this.filterDayStime = filterDayStime;
    this.orderFilterCancel = orderFilterCancel;
    this.orderFilterSure = orderFilterSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment, so the root gets
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent, which is what bind must receive; attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_time_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from dialog_order_filter_title_layout to order_filter_sure; with
    // filter_day_etime and order_filter_sure both absent, the exception names filter_day_etime,
    // checked sixth, and later ids are never tried.
    missingId: {
      id = R.id.dialog_order_filter_title_layout;
      RelativeLayout dialogOrderFilterTitleLayout = rootView.findViewById(id);
      if (dialogOrderFilterTitleLayout == null) {
        break missingId;
      }

      id = R.id.dialog_order_fliter_line;
      View dialogOrderFliterLine = rootView.findViewById(id);
      if (dialogOrderFliterLine == null) {
        break missingId;
      }

      id = R.id.filter_day_by_day_picker;
      WheelView filterDayByDayPicker = rootView.findViewById(id);
      if (filterDayByDayPicker == null) {
        break missingId;
      }

      id = R.id.filter_day_by_month_picker;
      WheelView filterDayByMonthPicker = rootView.findViewById(id);
      if (filterDayByMonthPicker == null) {
        break missingId;
      }

      id = R.id.filter_day_by_year_picker;
      WheelView filterDayByYearPicker = rootView.findViewById(id);
      if (filterDayByYearPicker == null) {
        break missingId;
      }

      id = R.id.filter_day_etime;
      TextView filterDayEtime = rootView.findViewById(id);
      if (filterDayEtime == null) {
        break missingId;
      }

      id = R.id.filter_day_layout;
      LinearLayout filterDayLayout = rootView.findViewById(id);
      if (filterDayLayout == null) {
        break missingId;
      }

      id = R.id.filter_day_stime;
      TextView filterDayStime = rootView.findViewById(id);
      if (filterDayStime == null) {
        break missingId;
      }

      id = R.id.order_filter_cancel;
      TextView orderFilterCancel = rootView.findViewById(id);
      if (orderFilterCancel == null) {
        break missingId;
      }

      id = R.id.order_filter_sure;
      TextView orderFilterSure = rootView.findViewById(id);
      if (orderFilterSure == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root itself must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new DialogTimeFilterBinding((RelativeLayout) rootView, dialogOrderFilterTitleLayout,
          dialogOrderFliterLine, filterDayByDayPicker, filterDayByMonthPicker,
          filterDayByYearPicker, filterDayEtime, filterDayLayout, filterDayStime, orderFilterCancel,
          orderFilterSure);
    }
    // id still holds the value assigned just before the failed lookup, which getResourceName
    // resolves to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
