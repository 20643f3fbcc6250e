/*
 * Binds the item_bill_flow layout, a ConstraintLayout root holding twelve text views and a divider
 * view. bind works through the ids in a fixed order and keeps the current id in one variable, so a
 * failed lookup can be reported by name. It only builds the object when all thirteen children are
 * present. billContainer is not looked up at all: it is the root cast to ConstraintLayout, so it
 * and getRoot return the same object.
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

public final class ItemBillFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under its own name; this field and getRoot can be used
   * interchangeably.
   */
  @NonNull
  public final ConstraintLayout billContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerTitle;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvDriverTitle;

  @NonNull
  public final TextView tvGetDate;

  @NonNull
  public final TextView tvGetDateTitle;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderTitle;

  /**
   * Typed as plain View, so callers get only the base View API for it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Takes the root and billContainer as separate arguments, even though bind passes the same view
   * for both.
   */
  private ItemBillFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout billContainer, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvBack, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerTitle, @NonNull TextView tvDriver,
      @NonNull TextView tvDriverTitle, @NonNull TextView tvGetDate,
      @NonNull TextView tvGetDateTitle, @NonNull TextView tvIncome, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.billContainer = billContainer;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBack = tvBack;
    this.tvCustomer = tvCustomer;
    this.tvCustomerTitle = tvCustomerTitle;
    this.tvDriver = tvDriver;
    this.tvDriverTitle = tvDriverTitle;
    this.tvGetDate = tvGetDate;
    this.tvGetDateTitle = tvGetDateTitle;
    this.tvIncome = tvIncome;
    this.tvOrder = tvOrder;
    this.tvOrderTitle = tvOrderTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the returned root has layout params from parent but no parent yet.
   * Passing true needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static ItemBillFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bill_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout billContainer = (ConstraintLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_title;
      TextView tvCustomerTitle = rootView.findViewById(id);
      if (tvCustomerTitle == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_driver_title;
      TextView tvDriverTitle = rootView.findViewById(id);
      if (tvDriverTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_date;
      TextView tvGetDate = rootView.findViewById(id);
      if (tvGetDate == null) {
        break missingId;
      }

      id = R.id.tv_get_date_title;
      TextView tvGetDateTitle = rootView.findViewById(id);
      if (tvGetDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      // The last check: if only view_divider is missing, all twelve text lookups succeed and the
      // exception still names view_divider.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemBillFlowBinding((ConstraintLayout) rootView, billContainer, tvAddress,
          tvAddressTitle, tvBack, tvCustomer, tvCustomerTitle, tvDriver, tvDriverTitle, tvGetDate,
          tvGetDateTitle, tvIncome, tvOrder, tvOrderTitle, viewDivider);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName converts it to
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
