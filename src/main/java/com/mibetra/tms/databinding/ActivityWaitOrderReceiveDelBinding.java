/*
 * Binds the wait-order-receive detail layout: a RelativeLayout root with eleven required children.
 * They are a bottom LinearLayout, an EmptyLayout, a CustomerRecycleView, the toolbar and seven
 * text views. Both inflate paths create the tree and route it through bind, which resolves every
 * child by id once. Bind returns a binding with direct final references, or throws naming the
 * first id not found. Screen code can then read or fill the views through the fields with no
 * further lookups.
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

import com.mibetra.tms.R;
import com.mibetra.tms.widget.EmptyLayout;
import com.mibetra.tms.widget.recycleview.CustomerRecycleView;

public final class ActivityWaitOrderReceiveDelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout delBottom;

  @NonNull
  public final EmptyLayout empty;

  @NonNull
  public final CustomerRecycleView recycle;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtWaitCar;

  @NonNull
  public final TextView txtWaitDriver;

  @NonNull
  public final TextView txtWaitPhone;

  @NonNull
  public final TextView txtWaitSn;

  @NonNull
  public final TextView txtWaitStatus;

  @NonNull
  public final TextView txtWaitTeam;

  @NonNull
  public final TextView txtWaitTime;

  /**
   * Private; only bind constructs, after checking each view for null.
   */
  private ActivityWaitOrderReceiveDelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout delBottom, @NonNull EmptyLayout empty,
      @NonNull CustomerRecycleView recycle, @NonNull ToolbarBinding toolbar,
      @NonNull TextView txtWaitCar, @NonNull TextView txtWaitDriver,
      @NonNull TextView txtWaitPhone, @NonNull TextView txtWaitSn, @NonNull TextView txtWaitStatus,
      @NonNull TextView txtWaitTeam, @NonNull TextView txtWaitTime) {
    this.rootView = rootView;
    this.delBottom = delBottom;
    this.empty = empty;
    this.recycle = recycle;
    this.toolbar = toolbar;
    this.txtWaitCar = txtWaitCar;
    this.txtWaitDriver = txtWaitDriver;
    this.txtWaitPhone = txtWaitPhone;
    this.txtWaitSn = txtWaitSn;
    this.txtWaitStatus = txtWaitStatus;
    this.txtWaitTeam = txtWaitTeam;
    this.txtWaitTime = txtWaitTime;
  }

  /**
   * Returns the RelativeLayout itself, so callers can pass it to setContentView or use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitOrderReceiveDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach, so the root receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitOrderReceiveDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view separately keeps the returned view the
    // layout's own root, which bind needs for its lookups.
    View root = inflater.inflate(R.layout.activity_wait_order_receive_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitOrderReceiveDelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order written; when empty and recycle are both absent, only empty is
    // reported.
    missingId: {
      id = R.id.del_bottom;
      LinearLayout delBottom = rootView.findViewById(id);
      if (delBottom == null) {
        break missingId;
      }

      id = R.id.empty;
      // The generic findViewById casts to EmptyLayout at this assignment, so a different view
      // class under this id throws ClassCastException rather than taking the missing path.
      EmptyLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycle;
      CustomerRecycleView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are handled by ToolbarBinding and reached through the toolbar
      // field. This call runs before the seven text views below are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txt_wait_car;
      TextView txtWaitCar = rootView.findViewById(id);
      if (txtWaitCar == null) {
        break missingId;
      }

      id = R.id.txt_wait_driver;
      TextView txtWaitDriver = rootView.findViewById(id);
      if (txtWaitDriver == null) {
        break missingId;
      }

      id = R.id.txt_wait_phone;
      TextView txtWaitPhone = rootView.findViewById(id);
      if (txtWaitPhone == null) {
        break missingId;
      }

      id = R.id.txt_wait_sn;
      TextView txtWaitSn = rootView.findViewById(id);
      if (txtWaitSn == null) {
        break missingId;
      }

      id = R.id.txt_wait_status;
      TextView txtWaitStatus = rootView.findViewById(id);
      if (txtWaitStatus == null) {
        break missingId;
      }

      id = R.id.txt_wait_team;
      TextView txtWaitTeam = rootView.findViewById(id);
      if (txtWaitTeam == null) {
        break missingId;
      }

      id = R.id.txt_wait_time;
      TextView txtWaitTime = rootView.findViewById(id);
      if (txtWaitTime == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityWaitOrderReceiveDelBinding((RelativeLayout) rootView, delBottom, empty,
          recycle, binding_toolbar, txtWaitCar, txtWaitDriver, txtWaitPhone, txtWaitSn,
          txtWaitStatus, txtWaitTeam, txtWaitTime);
    }
    // getResourceName turns the numeric id back into package:type/entry form. For example, a
    // missing txt_wait_sn gives a message ending in ":id/txt_wait_sn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
