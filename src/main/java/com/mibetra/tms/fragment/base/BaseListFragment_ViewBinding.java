/*
 * Finds both views by id when constructed, with Utils.findRequiredViewAsType throwing if either is
 * missing or of another type, and stores them on the fragment. unbind, reached from
 * BaseFragment.onDestroyView, nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.mibetra.tms.fragment.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MultiStateView;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

public class BaseListFragment_ViewBinding implements Unbinder {
    private BaseListFragment target;

    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        this.target = target;

        target.mRecy =  Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecy'", SuperRecyclerView.class);
        target.multiStateView =  Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecy = null;
        target.multiStateView = null;
    }
}
