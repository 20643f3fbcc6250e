/*
 * Connects the view fields of DeliveryTaskActivity to its layout and sends clicks from five ids to
 * the activity's OnClick method through ButterKnife's Unbinder contract. The constructor fills
 * seventeen activity fields by id lookup. For each clickable id it also keeps the view in a
 * private field and attaches a debouncing listener. unbind may run only once after binding: it
 * nulls the seventeen fields, removes the five listeners and drops the activity reference.
 */
package com.mibetra.tms.activity.delivery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MaxHeightRecyclerView;
import com.mibetra.tms.widget.recycleview.MultiStateView;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

public class DeliveryTaskActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; null means the bindings were already released,
   * and a later unbind throws.
   */
  private DeliveryTaskActivity target;

  /**
   * These five fields hold, in order, blank_container, plan_status_container, plan_code_container,
   * btn_batch_action and toolbar_back. The local variable view is reused for each lookup, so only
   * these fields let unbind find the views whose listeners it must remove.
   */
  private View view7e0;

  private View view5b4;

  private View view9a1;

  private View view4cf;

  private View view5cc;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must be set first,
   * or the required lookups fail.
   */
  public DeliveryTaskActivity_ViewBinding(DeliveryTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryTaskActivity_ViewBinding(final DeliveryTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException that quotes the field description if
    // the id is absent or the view is of another type, so a layout without any of these ids fails
    // here rather than later.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_plan_code = Utils.findRequiredViewAsType(source, R.id.tv_plan_code, "field 'tv_plan_code'", TextView.class);
    target.tv_plan_status = Utils.findRequiredViewAsType(source, R.id.tv_plan_status, "field 'tv_plan_status'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.task_list_container = Utils.findRequiredViewAsType(source, R.id.task_list_container, "field 'task_list_container'", LinearLayout.class);
    target.task_list = Utils.findRequiredViewAsType(source, R.id.task_list, "field 'task_list'", MaxHeightRecyclerView.class);
    // blank_container is assigned as a plain View with no cast, so any view type at that id is
    // accepted; the other click fields are cast and fail if their layout type changes.
    view = Utils.findRequiredView(source, R.id.blank_container, "field 'blank_container' and method 'OnClick'");
    target.blank_container = view;
    view7e0 = view;
    // The listener captures target and, being debouncing, drops rapid repeat clicks before calling
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Every click source in this binding shares the one OnClick handler, so OnClick has to tell
    // them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.plan_status_container, "field 'plan_status_container' and method 'OnClick'");
    target.plan_status_container = Utils.castView(view, R.id.plan_status_container, "field 'plan_status_container'", RelativeLayout.class);
    view5b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_code_container, "field 'plan_code_container' and method 'OnClick'");
    target.plan_code_container = Utils.castView(view, R.id.plan_code_container, "field 'plan_code_container'", RelativeLayout.class);
    view9a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.img_select_plan = Utils.findRequiredViewAsType(source, R.id.img_select_plan, "field 'img_select_plan'", ImageView.class);
    target.img_select_plan_status = Utils.findRequiredViewAsType(source, R.id.img_select_plan_status, "field 'img_select_plan_status'", ImageView.class);
    target.layout_batch_delivery_container = Utils.findRequiredViewAsType(source, R.id.layout_batch_delivery_container, "field 'layout_batch_delivery_container'", LinearLayout.class);
    target.batch_check = Utils.findRequiredViewAsType(source, R.id.batch_check, "field 'batch_check'", CheckBox.class);
    target.tv_batch_num = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'tv_batch_num'", TextView.class);
    // Cast to ShapeTextView, so the view at btn_batch_action must be that widget or a subclass of
    // it.
    view = Utils.findRequiredView(source, R.id.btn_batch_action, "field 'btn_batch_action' and method 'OnClick'");
    target.btn_batch_action = Utils.castView(view, R.id.btn_batch_action, "field 'btn_batch_action'", ShapeTextView.class);
    view4cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.commodityDetails = Utils.findRequiredViewAsType(source, R.id.commodityDetails, "field 'commodityDetails'", TextView.class);
    // toolbar_back is bound only for its click and has no field on the activity, so unbind has no
    // field of its own to null for it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    view5cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryTaskActivity target = this.target;
    // Calling unbind twice throws here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy because this.target is already null at this point.
    target.toolbar_title = null;
    target.tv_plan_code = null;
    target.tv_plan_status = null;
    target.multiStateView = null;
    target.recyclerView = null;
    target.task_list_container = null;
    target.task_list = null;
    target.blank_container = null;
    target.plan_status_container = null;
    target.plan_code_container = null;
    target.img_select_plan = null;
    target.img_select_plan_status = null;
    target.layout_batch_delivery_container = null;
    target.batch_check = null;
    target.tv_batch_num = null;
    target.btn_batch_action = null;
    target.commodityDetails = null;

    // Removing each listener frees the anonymous object holding target, so none of the five views
    // keeps a path back to the activity.
    view7e0.setOnClickListener(null);
    view7e0 = null;
    view5b4.setOnClickListener(null);
    view5b4 = null;
    view9a1.setOnClickListener(null);
    view9a1 = null;
    view4cf.setOnClickListener(null);
    view4cf = null;
    view5cc.setOnClickListener(null);
    view5cc = null;
  }
}
