/*
 * Assigns the fragment's seven annotated view fields from a source view and clears them again on
 * unbind. The superclass constructor runs first, and its unbind runs last, after this class has
 * nulled its own fields.
 */
package com.mibetra.tms.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.fragment.base.BaseListFragment_ViewBinding;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

public class DataRankingFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; its null state marks an instance that is already
   * unbound.
   */
  private DataRankingFragment target;

  @UiThread
  public DataRankingFragment_ViewBinding(DataRankingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view has another type, so no field is left null here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_content_container = Utils.findRequiredViewAsType(source, R.id.tv_content_container, "field 'tv_content_container'", RelativeLayout.class);
    target.tv_value_container = Utils.findRequiredViewAsType(source, R.id.tv_value_container, "field 'tv_value_container'", RelativeLayout.class);
    target.tv_content_sort_img = Utils.findRequiredViewAsType(source, R.id.tv_content_sort_img, "field 'tv_content_sort_img'", ImageView.class);
    target.tv_value_sort_img = Utils.findRequiredViewAsType(source, R.id.tv_value_sort_img, "field 'tv_value_sort_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    DataRankingFragment target = this.target;
    // Taking target and nulling it first makes a second unbind call fail instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_content = null;
    target.tv_value = null;
    target.tv_content_container = null;
    target.tv_value_container = null;
    target.tv_content_sort_img = null;
    target.tv_value_sort_img = null;

    super.unbind();
  }
}
