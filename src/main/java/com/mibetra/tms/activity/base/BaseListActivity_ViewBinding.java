/*
 * Binds the two list views of BaseListActivity by id, looking them up under the window's decor
 * view when no root is given. Each lookup is required and typed, so a missing or wrongly typed
 * view fails at bind time. unbind clears both fields and the target, and a second unbind throws.
 */
package com.mibetra.tms.activity.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MultiStateView;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  public BaseListActivity_ViewBinding(BaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multiStateView = null;
  }
}
