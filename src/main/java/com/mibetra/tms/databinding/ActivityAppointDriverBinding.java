/*
 * Binds the activity_appoint_driver layout, rooted in a LinearLayout, to two container layouts,
 * three text views and a nested ToolbarBinding built from an included toolbar view. Both inflate
 * overloads delegate to bind, which finds each view by ID in a fixed order. The toolbar entry is
 * found as a plain View and passed to ToolbarBinding.bind, so the toolbar field holds that nested
 * binding instead of the view itself. The binding is built only when every lookup succeeds.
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

public final class ActivityAppointDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appointCarContainer;

  @NonNull
  public final LinearLayout appointDriverContainer;

  /**
   * Holds the result of ToolbarBinding.bind on the view with ID toolbar; the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAppointCarName;

  @NonNull
  public final TextView tvAppointDriverName;

  @NonNull
  public final TextView tvConfirm;

  private ActivityAppointDriverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appointCarContainer, @NonNull LinearLayout appointDriverContainer,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvAppointCarName,
      @NonNull TextView tvAppointDriverName, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.appointCarContainer = appointCarContainer;
    this.appointDriverContainer = appointDriverContainer;
    this.toolbar = toolbar;
    this.tvAppointCarName = tvAppointCarName;
    this.tvAppointDriverName = tvAppointDriverName;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appoint_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointDriverBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      id = R.id.appoint_car_container;
      LinearLayout appointCarContainer = rootView.findViewById(id);
      if (appointCarContainer == null) {
        break missingId;
      }

      id = R.id.appoint_driver_container;
      LinearLayout appointDriverContainer = rootView.findViewById(id);
      if (appointDriverContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only its presence is checked here; its concrete type is left
      // to ToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the three text view lookups, so it is invoked even when a later view turns out
      // to be missing and bind then throws.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_appoint_car_name;
      TextView tvAppointCarName = rootView.findViewById(id);
      if (tvAppointCarName == null) {
        break missingId;
      }

      id = R.id.tv_appoint_driver_name;
      TextView tvAppointDriverName = rootView.findViewById(id);
      if (tvAppointDriverName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityAppointDriverBinding((LinearLayout) rootView, appointCarContainer,
          appointDriverContainer, binding_toolbar, tvAppointCarName, tvAppointDriverName, tvConfirm);
    }
    // If the toolbar view itself is absent, the message names R.id.toolbar; anything
    // ToolbarBinding.bind throws propagates unchanged instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
