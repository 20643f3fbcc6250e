/*
 * Gives typed access to the one TextView of the item_schedule_list_header layout, whose root must
 * be a FrameLayout. The inflate overloads end in bind, which finds the TextView by id and stores
 * it with the root.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemScheduleListHeaderBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so a layout with another top element fails with
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCommitHint;

    private ItemScheduleListHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvCommitHint) {
        this.rootView = rootView;
        this.tvCommitHint = tvCommitHint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives false, so it returns the header's own root for bind. Attaching
     * is then done by addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ItemScheduleListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_schedule_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one view is looked up: the id is recorded first so that, if tvCommitHint is absent, the
     * exception thrown after the labelled block names it. A view found with that id but not a
     * TextView fails at the cast.
     */
    @NonNull
    public static ItemScheduleListHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvCommitHint;
            TextView tvCommitHint = (TextView) rootView.findViewById(id);
            if (tvCommitHint == null) {
                break missingId;
            }

            return new ItemScheduleListHeaderBinding((FrameLayout) rootView, tvCommitHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
