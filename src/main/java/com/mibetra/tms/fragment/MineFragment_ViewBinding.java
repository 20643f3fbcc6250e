/*
 * Connects MineFragment's fields and click handling to the inflated layout, and later removes that
 * wiring. The constructor looks up each required view in source and stores ten of them into the
 * fragment's fields. It also attaches a DebouncingOnClickListener to twelve views, and each
 * listener forwards its click to MineFragment.OnClick. Each clickable view is kept in its own
 * field so that unbind can detach its listener. unbind may run only once: it clears the fragment's
 * fields, removes the listeners and drops the view references.
 */
package com.mibetra.tms.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.textview.RoundTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * Holds the layout_bill_flow view so that unbind can remove its click listener; the eleven
   * fields below do the same for the other clickable views.
   */
  private View view7f0901f4;

  private View view7f090210;

  private View view7f0901f8;

  private View view7f0901f5;

  private View view7f090217;

  private View view7f0902b5;

  private View view7f090513;

  private View view7f090512;

  private View view7f0900dd;

  private View view7f090171;

  private View view7f090421;

  private View view7f0901f1;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before the view is copied into its holding
    // field.
    View view;
    // findRequiredView throws if the layout has no view with this id; the string names the field
    // in that error message.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    // findRequiredViewAsType also checks that the view can be cast to RoundTextView and fails if
    // it cannot.
    target.tv_picking_up = Utils.findRequiredViewAsType(source, R.id.tv_picking_up, "field 'tv_picking_up'", RoundTextView.class);
    target.tv_waiting_for_loading = Utils.findRequiredViewAsType(source, R.id.tv_waiting_for_loading, "field 'tv_waiting_for_loading'", RoundTextView.class);
    target.tv_waiting_for_departure = Utils.findRequiredViewAsType(source, R.id.tv_waiting_for_departure, "field 'tv_waiting_for_departure'", RoundTextView.class);
    target.tv_delivery_in_progress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_in_progress, "field 'tv_delivery_in_progress'", RoundTextView.class);
    target.tv_has_delivered = Utils.findRequiredViewAsType(source, R.id.tv_has_delivered, "field 'tv_has_delivered'", RoundTextView.class);
    target.img_driver_avatar = Utils.findRequiredViewAsType(source, R.id.img_driver_avatar, "field 'img_driver_avatar'", ImageView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    // layout_bill_flow is both a field and a click target, so it is looked up once, cast into the
    // field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_bill_flow, "field 'layout_bill_flow' and method 'OnClick'");
    target.layout_bill_flow = Utils.castView(view, R.id.layout_bill_flow, "field 'layout_bill_flow'", LinearLayout.class);
    view7f0901f4 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, then forwards the
    // click to the single OnClick method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // llDriverBill follows the same field-plus-listener pattern as layout_bill_flow.
    view = Utils.findRequiredView(source, R.id.llDriverBill, "field 'llDriverBill' and method 'OnClick'");
    target.llDriverBill = Utils.castView(view, R.id.llDriverBill, "field 'llDriverBill'", LinearLayout.class);
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on the views are click-only: no fragment field is set, only the holding field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.layout_driver, "method 'OnClick'");
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car, "method 'OnClick'");
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetting, "method 'OnClick'");
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picking_up_container, "method 'OnClick'");
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waiting_for_loading_container, "method 'OnClick'");
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waiting_for_departure_container, "method 'OnClick'");
    view7f090512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_in_progress_container, "method 'OnClick'");
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_delivered_container, "method 'OnClick'");
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_plan, "method 'OnClick'");
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Last of the twelve listeners; together they cover every id in MineFragment's @OnClick list.
    view = Utils.findRequiredView(source, R.id.layout_appeal, "method 'OnClick'");
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local first, so the fragment's fields can still be cleared after
    // this.target is nulled.
    MineFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references into the view tree while the
    // fragment object itself stays alive.
    target.view_status = null;
    target.tv_picking_up = null;
    target.tv_waiting_for_loading = null;
    target.tv_waiting_for_departure = null;
    target.tv_delivery_in_progress = null;
    target.tv_has_delivered = null;
    target.img_driver_avatar = null;
    target.tv_driver_name = null;
    target.layout_bill_flow = null;
    target.llDriverBill = null;

    // Removing each listener cuts the link from the view back to the fragment through the
    // anonymous listener; the holding field is then dropped.
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
  }
}
