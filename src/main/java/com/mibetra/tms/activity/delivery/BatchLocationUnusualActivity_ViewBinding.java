/*
 * Connects the view fields of BatchLocationUnusualActivity to its layout and routes clicks to its
 * onClickView method through ButterKnife's Unbinder contract. The constructor finds each view by
 * id and stores it on the activity. For the four clickable ids it also keeps the view in a private
 * field and attaches a debouncing listener. unbind reverses this once: it nulls the activity
 * fields, detaches those four listeners and drops its own reference to the activity.
 */
package com.mibetra.tms.activity.delivery;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mibetra.tms.R;
import com.mibetra.tms.widget.textview.LimitEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BatchLocationUnusualActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; a null value marks the bindings as already
   * released.
   */
  private BatchLocationUnusualActivity target;

  /**
   * The local variable view is reused for every clickable id, so these four fields are the only
   * record of which views need their listener removed in unbind.
   */
  private View view915;

  private View view32f;

  private View viewa42;

  private View view8c2;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set, or the
   * required lookups below throw.
   */
  public BatchLocationUnusualActivity_ViewBinding(BatchLocationUnusualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatchLocationUnusualActivity_ViewBinding(final BatchLocationUnusualActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException that names the quoted field if the id
    // is missing or the view has the wrong type, so removing or retyping any of these ids breaks
    // binding at construction.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.address_map = Utils.findRequiredViewAsType(source, R.id.address_map, "field 'address_map'", MapView.class);
    // map_current is both a field and a click source: the view is found once, cast to ImageView
    // for the field, then remembered in view915 for unbind.
    view = Utils.findRequiredView(source, R.id.map_current, "field 'map_current' and method 'onClickView'");
    target.map_current = Utils.castView(view, R.id.map_current, "field 'map_current'", ImageView.class);
    view915 = view;
    // The anonymous listener captures target, and its debouncing base class ignores rapid repeat
    // clicks before calling onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.grid_view_image = Utils.findRequiredViewAsType(source, R.id.grid_view_image, "field 'grid_view_image'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_clock, "field 'tv_clock' and method 'onClickView'");
    target.tv_clock = Utils.castView(view, R.id.tv_clock, "field 'tv_clock'", TextView.class);
    view32f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", LimitEditText.class);
    target.tv_clock_address = Utils.findRequiredViewAsType(source, R.id.tv_clock_address, "field 'tv_clock_address'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.tv_range = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tv_range'", TextView.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target.layout_tiler = Utils.findRequiredViewAsType(source, R.id.layout_tiler, "field 'layout_tiler'", LinearLayout.class);
    target.tv_tiler = Utils.findRequiredViewAsType(source, R.id.tv_tiler, "field 'tv_tiler'", TextView.class);
    // toolbar_back and layout_select have no field on the activity and are bound only for clicks.
    // They share onClickView with the other two, which must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClickView'");
    viewa42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select, "method 'onClickView'");
    view8c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchLocationUnusualActivity target = this.target;
    // A second unbind call throws here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.address_map = null;
    target.map_current = null;
    target.grid_view_image = null;
    target.tv_clock = null;
    target.edt_remark = null;
    target.tv_clock_address = null;
    target.text_num = null;
    target.tv_range = null;
    target.flow_layout = null;
    target.layout_tiler = null;
    target.tv_tiler = null;

    // Removing each listener drops the anonymous object that holds target, so these views stop
    // referencing the activity.
    view915.setOnClickListener(null);
    view915 = null;
    view32f.setOnClickListener(null);
    view32f = null;
    viewa42.setOnClickListener(null);
    viewa42 = null;
    view8c2.setOnClickListener(null);
    view8c2 = null;
  }
}
