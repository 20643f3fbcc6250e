/*
 * Binds the layout fragment_image_photo_layout, whose root is a RelativeLayout holding a required
 * photoView. Both inflate methods delegate to bind, which finds photoView by id and throws if it
 * is absent.
 */
package com.mj.common.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mj.common.utils.R;
import com.mj.common.utils.preview.SmoothImageView;

public final class FragmentImagePhotoLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final SmoothImageView photoView;

    /**
     * bind passes the same instance here and to rootView_, so this field and getRoot() return one
     * object.
     */
    @NonNull
    public final RelativeLayout rootView;

    private FragmentImagePhotoLayoutBinding(@NonNull RelativeLayout rootView_,
                                            @NonNull SmoothImageView photoView, @NonNull RelativeLayout rootView) {
        this.rootView_ = rootView_;
        this.photoView = photoView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmentImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so attachToParent true requires a non-null parent for the
        // manual addView.
        View root = inflater.inflate(R.layout.fragment_image_photo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImagePhotoLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If this lookup fails, id still holds this value, and the exception after the block
            // reports it by name.
            id = R.id.photoView;
            SmoothImageView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            // The root of the given tree must be a RelativeLayout, or this cast throws
            // ClassCastException.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            return new FragmentImagePhotoLayoutBinding((RelativeLayout) rootView, photoView, rootView_
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
