/*
 * ButterKnife binding for WayBillFeedBackListFragment that assigns view_status after the base
 * bindings and clears it on unbind.
 */
package com.mibetra.tms.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.fragment.base.BaseListFragment_ViewBinding;

public class WayBillFeedBackListFragment_ViewBinding extends BaseListFragment_ViewBinding {


    private WayBillFeedBackListFragment target;

    public WayBillFeedBackListFragment_ViewBinding(WayBillFeedBackListFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the inflated layout has no R.id.view_status.
        target.view_status = Utils.findRequiredView(source, R.id.view_status,
                "field 'view_status'");

    }

    @Override
    public void unbind() {
        WayBillFeedBackListFragment target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_status = null;

        super.unbind();
    }
}
