/*
 * Gives typed access to the single ImageView of the item_receipt_img layout, whose root is a
 * SquareLayout. The inflate overloads end in bind, which finds the image by id and wraps it with
 * the root.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemReceiptImgBinding implements ViewBinding {
    /**
     * bind casts the root to SquareLayout, so any other top element fails there with
     * ClassCastException.
     */
    @NonNull
    private final com.mibetra.tms.widget.SquareLayout rootView;

    @NonNull
    public final ImageView ivImage;

    private ItemReceiptImgBinding(@NonNull com.mibetra.tms.widget.SquareLayout rootView,
            @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public com.mibetra.tms.widget.SquareLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiptImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps the returned view as the layout root. A true
     * attachToParent needs a non-null parent for addView.
     */
    @NonNull
    public static ItemReceiptImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_receipt_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before the lookup so the code after the labelled block can name it. If iv_image is
     * absent, the block breaks and a NullPointerException carries that resource name.
     */
    @NonNull
    public static ItemReceiptImgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = (ImageView) rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            return new ItemReceiptImgBinding((com.mibetra.tms.widget.SquareLayout) rootView, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
