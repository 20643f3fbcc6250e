/*
 * Binds the custom_toast layout, a LinearLayout root that doubles as toastCustomParent, plus one
 * TextView found by ID. Both inflate overloads end in bind, which throws a NullPointerException
 * naming tvToastContent if that view is absent.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind casts the root rather than searching for a separate
   * child.
   */
  @NonNull
  public final LinearLayout toastCustomParent;

  @NonNull
  public final TextView tvToastContent;

  private CustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toastCustomParent, @NonNull TextView tvToastContent) {
    this.rootView = rootView;
    this.toastCustomParent = toastCustomParent;
    this.tvToastContent = tvToastContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated LinearLayout, not the parent. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast runs first, so a root that is not a LinearLayout fails with a
      // ClassCastException before the TextView lookup.
      LinearLayout toastCustomParent = (LinearLayout) rootView;

      id = R.id.tvToastContent;
      TextView tvToastContent = rootView.findViewById(id);
      // The only lookup that can break out, so the error message can only name tvToastContent.
      if (tvToastContent == null) {
        break missingId;
      }

      return new CustomToastBinding((LinearLayout) rootView, toastCustomParent, tvToastContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
