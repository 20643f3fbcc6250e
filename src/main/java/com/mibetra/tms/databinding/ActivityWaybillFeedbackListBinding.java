/*
 * Binds the activity_waybill_feedback_list layout, a LinearLayout root holding an XTabLayout, a
 * ViewPager and an included toolbar, to typed fields. inflate creates the view without attaching,
 * optionally adds it to the parent, and passes it to bind. bind looks up the three ids in order
 * and throws a NullPointerException naming the first one missing.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.mibetra.tms.R;

public final class ActivityWaybillFeedbackListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XTabLayout tabLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ViewPager viewpager;

    private ActivityWaybillFeedbackListBinding(@NonNull LinearLayout rootView,
            @NonNull XTabLayout tabLayout, @NonNull ToolbarBinding toolbar,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWaybillFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWaybillFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_waybill_feedback_list, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWaybillFeedbackListBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.tabLayout;
            XTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Wrapped as soon as the toolbar is found; a missing viewpager still aborts the whole
            // bind, and the wrapper is discarded.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // The root cast runs only after the three lookups pass; a root that is not a
            // LinearLayout fails here with a ClassCastException.
            return new ActivityWaybillFeedbackListBinding((LinearLayout) rootView, tabLayout,
                    binding_toolbar, viewpager);
        }
        // id still holds whichever of the three lookups returned null, for example R.id.viewpager,
        // and is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
