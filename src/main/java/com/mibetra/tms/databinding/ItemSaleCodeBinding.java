/*
 * Wraps the item_sale_code layout, whose root view is itself the only bound TextView, so no id
 * lookup is needed.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemSaleCodeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSaleCode;

    /**
     * Both arguments are the same object when built by bind.
     */
    private ItemSaleCodeBinding(@NonNull TextView rootView, @NonNull TextView tvSaleCode) {
        this.rootView = rootView;
        this.tvSaleCode = tvSaleCode;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaleCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaleCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sale_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs an explicit null check in place of id lookups. tvSaleCode is the root cast to
     * TextView, so a layout whose root is not a TextView fails with ClassCastException.
     */
    @NonNull
    public static ItemSaleCodeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvSaleCode = (TextView) rootView;

        return new ItemSaleCodeBinding((TextView) rootView, tvSaleCode);
    }
}
