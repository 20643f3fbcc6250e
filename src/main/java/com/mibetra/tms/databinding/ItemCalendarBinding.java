/*
 * Binds the item_calendar layout, a LinearLayout root that holds one CalendarMonthView with id
 * calendarMonthView. Both inflate overloads inflate that layout and pass the result to bind. bind
 * finds the month view, throws a NullPointerException naming the id if it is absent, and otherwise
 * stores it next to the root.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.CalendarMonthView;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarMonthView calendarMonthView;

  private ItemCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarMonthView calendarMonthView) {
    this.rootView = rootView;
    this.calendarMonthView = calendarMonthView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when asked, the root is attached by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.calendarMonthView;
      CalendarMonthView calendarMonthView = rootView.findViewById(id);
      if (calendarMonthView == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the given view is this layout's root; any other root type
      // throws ClassCastException.
      return new ItemCalendarBinding((LinearLayout) rootView, calendarMonthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
