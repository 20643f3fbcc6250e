/*
 * Binds the layout activity_image_preview_photo and keeps direct references to its four required
 * child views. Both inflate methods end in bind, and bind can also be called on an existing view
 * tree. bind looks up each child by id and throws if any is absent, so a constructed binding
 * always has every field set.
 */
package com.mj.common.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mj.common.utils.R;
import com.mj.common.utils.preview.BezierBannerView;
import com.mj.common.utils.preview.PhotoViewPager;

public final class ActivityImagePreviewPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BezierBannerView bezierBannerView;

    @NonNull
    public final TextView ltAddDot;

    @NonNull
    public final TextView remark;

    @NonNull
    public final PhotoViewPager viewPager;

    private ActivityImagePreviewPhotoBinding(@NonNull FrameLayout rootView,
                                             @NonNull BezierBannerView bezierBannerView, @NonNull TextView ltAddDot, @NonNull TextView remark,
                                             @NonNull PhotoViewPager viewPager) {
        this.rootView = rootView;
        this.bezierBannerView = bezierBannerView;
        this.ltAddDot = ltAddDot;
        this.remark = remark;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching is done by hand afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_image_preview_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagePreviewPhotoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the first view that was not found.
        missingId:
        {
            id = R.id.bezierBannerView;
            BezierBannerView bezierBannerView = rootView.findViewById(id);
            if (bezierBannerView == null) {
                break missingId;
            }

            id = R.id.ltAddDot;
            TextView ltAddDot = rootView.findViewById(id);
            if (ltAddDot == null) {
                break missingId;
            }

            id = R.id.remark;
            TextView remark = rootView.findViewById(id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.viewPager;
            PhotoViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityImagePreviewPhotoBinding((FrameLayout) rootView, bezierBannerView,
                    ltAddDot, remark, viewPager);
        }
        // getResourceName turns the numeric id into its resource name, so the error message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
