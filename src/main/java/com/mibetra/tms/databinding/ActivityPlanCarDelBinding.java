/*
 * Collects the views of the activity_plan_car_del layout into typed final fields, so an activity
 * can reach them without looking each one up again. The inflate methods inflate that layout and
 * hand its root to bind, and bind can also be called on a root obtained elsewhere. bind looks up
 * ten required views under the root and wraps the toolbar subtree in a nested ToolbarBinding. It
 * builds the holder only when every lookup succeeds and throws otherwise. getRoot returns the
 * layout's top LinearLayout for use as the content view.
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
import com.mibetra.tms.widget.recycleview.CustomerRecycleView;
import com.mibetra.tms.widget.recycleview.MultiStateView;

/**
 * An immutable holder: only the private constructor writes the fields, and only bind calls it,
 * after all lookups succeed, so every view field refers to a view actually found under the root.
 */
public final class ActivityPlanCarDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final CustomerRecycleView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtWaitCar;

  @NonNull
  public final TextView txtWaitDriver;

  @NonNull
  public final TextView txtWaitPhone;

  @NonNull
  public final TextView txtWaitSn;

  @NonNull
  public final TextView txtWaitStatus;

  @NonNull
  public final TextView txtWaitTeam;

  @NonNull
  public final TextView txtWaitTime;

  private ActivityPlanCarDelBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView multiStateView, @NonNull CustomerRecycleView recyclerView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView txtWaitCar, @NonNull TextView txtWaitDriver,
      @NonNull TextView txtWaitPhone, @NonNull TextView txtWaitSn, @NonNull TextView txtWaitStatus,
      @NonNull TextView txtWaitTeam, @NonNull TextView txtWaitTime) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtWaitCar = txtWaitCar;
    this.txtWaitDriver = txtWaitDriver;
    this.txtWaitPhone = txtWaitPhone;
    this.txtWaitSn = txtWaitSn;
    this.txtWaitStatus = txtWaitStatus;
    this.txtWaitTeam = txtWaitTeam;
    this.txtWaitTime = txtWaitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanCarDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanCarDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching stays false so inflate returns
    // the layout's own root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_plan_car_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanCarDelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    // Lookups run in a fixed order and stop at the first gap: with txt_wait_phone and txt_wait_sn
    // both absent, only txt_wait_phone is reported.
    missingId: {
      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CustomerRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txt_wait_car;
      TextView txtWaitCar = rootView.findViewById(id);
      if (txtWaitCar == null) {
        break missingId;
      }

      id = R.id.txt_wait_driver;
      TextView txtWaitDriver = rootView.findViewById(id);
      if (txtWaitDriver == null) {
        break missingId;
      }

      id = R.id.txt_wait_phone;
      TextView txtWaitPhone = rootView.findViewById(id);
      if (txtWaitPhone == null) {
        break missingId;
      }

      id = R.id.txt_wait_sn;
      TextView txtWaitSn = rootView.findViewById(id);
      if (txtWaitSn == null) {
        break missingId;
      }

      id = R.id.txt_wait_status;
      TextView txtWaitStatus = rootView.findViewById(id);
      if (txtWaitStatus == null) {
        break missingId;
      }

      id = R.id.txt_wait_team;
      TextView txtWaitTeam = rootView.findViewById(id);
      if (txtWaitTeam == null) {
        break missingId;
      }

      id = R.id.txt_wait_time;
      TextView txtWaitTime = rootView.findViewById(id);
      if (txtWaitTime == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all ten views were found.
      return new ActivityPlanCarDelBinding((LinearLayout) rootView, multiStateView, recyclerView,
          binding_toolbar, txtWaitCar, txtWaitDriver, txtWaitPhone, txtWaitSn, txtWaitStatus,
          txtWaitTeam, txtWaitTime);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a failed
    // recycler view lookup gives a message ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
