/*
 * Wraps the item_schedule_list_content layout, whose root is a single ShapeTextView. That root is
 * also exposed as tvSailingsName, so getRoot() and the field return one object.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;

public final class ItemScheduleListContentBinding implements ViewBinding {
    @NonNull
    private final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView tvSailingsName;

    /**
     * Called only by bind, which passes the same view for both parameters.
     */
    private ItemScheduleListContentBinding(@NonNull ShapeTextView rootView,
            @NonNull ShapeTextView tvSailingsName) {
        this.rootView = rootView;
        this.tvSailingsName = tvSailingsName;
    }

    @Override
    @NonNull
    public ShapeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleListContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_schedule_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No id lookup is needed, since the bound view is the root itself. The explicit null check
     * gives a named NullPointerException, and a root of another type fails at the cast.
     */
    @NonNull
    public static ItemScheduleListContentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ShapeTextView tvSailingsName = (ShapeTextView) rootView;

        return new ItemScheduleListContentBinding((ShapeTextView) rootView, tvSailingsName);
    }
}
