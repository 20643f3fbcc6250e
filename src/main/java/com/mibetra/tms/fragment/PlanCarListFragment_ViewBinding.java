/*
 * ButterKnife binding class that fills and clears view_status on PlanCarListFragment on top of the
 * base list bindings.
 */
package com.mibetra.tms.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.fragment.base.BaseListFragment_ViewBinding;

public class PlanCarListFragment_ViewBinding extends BaseListFragment_ViewBinding {

    private PlanCarListFragment target;

    public PlanCarListFragment_ViewBinding(PlanCarListFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if the layout lacks R.id.view_status, naming the field in the
        // message.
        target.view_status = Utils.findRequiredView(source, R.id.view_status,
                "field 'view_status'");

    }

    @Override
    public void unbind() {
        PlanCarListFragment target = this.target;
        // Calling unbind twice fails fast because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_status = null;

        super.unbind();

    }
}
