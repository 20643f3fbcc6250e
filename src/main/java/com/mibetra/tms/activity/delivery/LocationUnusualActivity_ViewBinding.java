/*
 * Binds the views of LocationUnusualActivity's layout to its fields and routes clicks on four
 * views to its onClickView method, then undoes both in unbind. The constructor looks up each
 * required view by id in the source view, casts it to the field's type and assigns it. For each
 * clickable view it also keeps the view in a private field so unbind can later detach the
 * listener. unbind must follow a constructor call and may run only once per binding.
 */
package com.mibetra.tms.activity.delivery;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mibetra.tms.R;
import com.mibetra.tms.widget.textview.LimitEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LocationUnusualActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private LocationUnusualActivity target;

  /**
   * Holds the map_current view only so unbind can remove the click listener set on it. The other
   * view7f fields do the same for tv_clock, toolbar_back and layout_select.
   */
  private View view7f090239;

  private View view7f090438;

  private View view7f0903b5;

  private View view7f0901fd;

  public LocationUnusualActivity_ViewBinding(LocationUnusualActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LocationUnusualActivity_ViewBinding(final LocationUnusualActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source. A layout missing any of these views therefore fails at bind time rather
    // than later with a null field.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.address_map = Utils.findRequiredViewAsType(source, R.id.address_map, "field 'address_map'", MapView.class);
    // Looked up once as a plain View so the same instance can be cast into the field and also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.map_current, "field 'map_current' and method 'onClickView'");
    target.map_current = Utils.castView(view, R.id.map_current, "field 'map_current'", ImageView.class);
    view7f090239 = view;
    // DebouncingOnClickListener drops a click arriving while an earlier one is still pending, so
    // rapid taps reach onClickView once. The anonymous class keeps target, which is why unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.grid_view_image = Utils.findRequiredViewAsType(source, R.id.grid_view_image, "field 'grid_view_image'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_clock, "field 'tv_clock' and method 'onClickView'");
    target.tv_clock = Utils.castView(view, R.id.tv_clock, "field 'tv_clock'", TextView.class);
    view7f090438 = view;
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
    target.need_address_container = Utils.findRequiredViewAsType(source, R.id.need_address_container, "field 'need_address_container'", RelativeLayout.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target.layout_tiler = Utils.findRequiredViewAsType(source, R.id.layout_tiler, "field 'layout_tiler'", LinearLayout.class);
    target.tv_tiler = Utils.findRequiredViewAsType(source, R.id.tv_tiler, "field 'tv_tiler'", TextView.class);
    // toolbar_back and layout_select have no field on the activity; they are found only to attach
    // the click handler. The same onClickView receives all four clicks, so it must tell them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClickView'");
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select, "method 'onClickView'");
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationUnusualActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.toolbar_title = null;
    target.address_map = null;
    target.map_current = null;
    target.grid_view_image = null;
    target.tv_clock = null;
    target.edt_remark = null;
    target.tv_clock_address = null;
    target.text_num = null;
    target.tv_range = null;
    target.need_address_container = null;
    target.flow_layout = null;
    target.layout_tiler = null;
    target.tv_tiler = null;

    // Removing the listeners breaks the path from each view through its listener back to the
    // activity.
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
  }
}
