/*
 * Holds direct, typed references to every id-bearing child of the item_wait_order_receive layout,
 * whose root is a ConstraintLayout, so callers can reach them without their own lookups. Both
 * inflate methods turn the layout into views and pass the root to bind. bind finds each required
 * child by id and stops at the first one that is absent. It then either builds the binding through
 * the private constructor or throws an exception naming that id. Because bind is the only way to
 * build an instance, every field holds a view found under the same root.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

/**
 * Instances cannot change once built: every field is final, and no method here sets text,
 * listeners or visibility on the views.
 */
public final class ItemWaitOrderReceiveBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout and returned unchanged by getRoot; a root of
   * any other type makes bind throw ClassCastException before this is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carNumberContent;

  @NonNull
  public final TextView carTeamNameContent;

  @NonNull
  public final TextView crossAreaContent;

  @NonNull
  public final TextView driverNameContent;

  @NonNull
  public final TextView driverPhoneContent;

  /**
   * Typed as Guideline, so callers get Guideline methods such as setGuidelineBegin or
   * setGuidelinePercent on it.
   */
  @NonNull
  public final Guideline guideline1;

  /**
   * Bound as a plain View, so only View-level calls apply; the layout may use any View subclass
   * under this id.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView itemWaitAppoint;

  @NonNull
  public final TextView itemWaitCancel;

  @NonNull
  public final TextView itemWaitReceive;

  @NonNull
  public final TextView quantityContent;

  @NonNull
  public final TextView superCrossAreaContent;

  @NonNull
  public final TextView thicknessContent;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvCarTeamName;

  @NonNull
  public final TextView tvCrossArea;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhone;

  @NonNull
  public final TextView tvPlanCode;

  @NonNull
  public final TextView tvPlanDepartDate;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSuperCrossArea;

  @NonNull
  public final TextView tvThickness;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView volumeContent;

  /**
   * Must be a RelativeLayout or a subclass in the layout; any other type under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout waitPlanActionContainer;

  /**
   * findViewById also tests the root itself, so if the root carries wait_plan_container this is
   * the same object as rootView; otherwise it is a nested ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout waitPlanContainer;

  @NonNull
  public final TextView weightContent;

  /**
   * Private so that bind is its only caller; because bind passes only views it found to be
   * non-null, no field of a built binding is null.
   */
  private ItemWaitOrderReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carNumberContent, @NonNull TextView carTeamNameContent,
      @NonNull TextView crossAreaContent, @NonNull TextView driverNameContent,
      @NonNull TextView driverPhoneContent, @NonNull Guideline guideline1,
      @NonNull View horizontalLine, @NonNull TextView itemWaitAppoint,
      @NonNull TextView itemWaitCancel, @NonNull TextView itemWaitReceive,
      @NonNull TextView quantityContent, @NonNull TextView superCrossAreaContent,
      @NonNull TextView thicknessContent, @NonNull TextView tvCarNumber,
      @NonNull TextView tvCarTeamName, @NonNull TextView tvCrossArea,
      @NonNull TextView tvDriverName, @NonNull TextView tvDriverPhone,
      @NonNull TextView tvPlanCode, @NonNull TextView tvPlanDepartDate,
      @NonNull TextView tvQuantity, @NonNull TextView tvSuperCrossArea,
      @NonNull TextView tvThickness, @NonNull TextView tvVolume, @NonNull TextView tvWeight,
      @NonNull TextView volumeContent, @NonNull RelativeLayout waitPlanActionContainer,
      @NonNull ConstraintLayout waitPlanContainer, @NonNull TextView weightContent) {
    this.rootView = rootView;
    this.carNumberContent = carNumberContent;
    this.carTeamNameContent = carTeamNameContent;
    this.crossAreaContent = crossAreaContent;
    this.driverNameContent = driverNameContent;
    this.driverPhoneContent = driverPhoneContent;
    this.guideline1 = guideline1;
    this.horizontalLine = horizontalLine;
    this.itemWaitAppoint = itemWaitAppoint;
    this.itemWaitCancel = itemWaitCancel;
    this.itemWaitReceive = itemWaitReceive;
    this.quantityContent = quantityContent;
    this.superCrossAreaContent = superCrossAreaContent;
    this.thicknessContent = thicknessContent;
    this.tvCarNumber = tvCarNumber;
    this.tvCarTeamName = tvCarTeamName;
    this.tvCrossArea = tvCrossArea;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
    this.tvPlanCode = tvPlanCode;
    this.tvPlanDepartDate = tvPlanDepartDate;
    this.tvQuantity = tvQuantity;
    this.tvSuperCrossArea = tvSuperCrossArea;
    this.tvThickness = tvThickness;
    this.tvVolume = tvVolume;
    this.tvWeight = tvWeight;
    this.volumeContent = volumeContent;
    this.waitPlanActionContainer = waitPlanActionContainer;
    this.waitPlanContainer = waitPlanContainer;
    this.weightContent = weightContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view handed to bind; after inflate, that is the freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ItemWaitOrderReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no LayoutParams, and the caller must add
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitOrderReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, but attach stays false so
    // the returned view is the inflated root, not parent, which inflate would return if it
    // attached.
    View root = inflater.inflate(R.layout.item_wait_order_receive, parent, false);
    // Whenever attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitOrderReceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block exists only to jump: each failed lookup breaks past the return, so the
    // code after the block runs only when a view is absent, with id still holding that view's id.
    missingId: {
      // Lookups run in alphabetical order of id, and only the first absent one is reported; for
      // example, if both tv_volume and weight_content are missing, the message names tv_volume and
      // weight_content is never searched.
      id = R.id.car_number_content;
      TextView carNumberContent = rootView.findViewById(id);
      if (carNumberContent == null) {
        break missingId;
      }

      id = R.id.car_team_name_content;
      TextView carTeamNameContent = rootView.findViewById(id);
      if (carTeamNameContent == null) {
        break missingId;
      }

      id = R.id.cross_area_content;
      TextView crossAreaContent = rootView.findViewById(id);
      if (crossAreaContent == null) {
        break missingId;
      }

      id = R.id.driver_name_content;
      TextView driverNameContent = rootView.findViewById(id);
      if (driverNameContent == null) {
        break missingId;
      }

      id = R.id.driver_phone_content;
      TextView driverPhoneContent = rootView.findViewById(id);
      if (driverPhoneContent == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // findViewById is generic, so this assignment casts the result; a view of another type under
      // this id throws ClassCastException here instead of being reported as missing.
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.item_wait_appoint;
      TextView itemWaitAppoint = rootView.findViewById(id);
      if (itemWaitAppoint == null) {
        break missingId;
      }

      id = R.id.item_wait_cancel;
      TextView itemWaitCancel = rootView.findViewById(id);
      if (itemWaitCancel == null) {
        break missingId;
      }

      id = R.id.item_wait_receive;
      TextView itemWaitReceive = rootView.findViewById(id);
      if (itemWaitReceive == null) {
        break missingId;
      }

      id = R.id.quantity_content;
      TextView quantityContent = rootView.findViewById(id);
      if (quantityContent == null) {
        break missingId;
      }

      id = R.id.super_cross_area_content;
      TextView superCrossAreaContent = rootView.findViewById(id);
      if (superCrossAreaContent == null) {
        break missingId;
      }

      id = R.id.thickness_content;
      TextView thicknessContent = rootView.findViewById(id);
      if (thicknessContent == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = rootView.findViewById(id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_car_team_name;
      TextView tvCarTeamName = rootView.findViewById(id);
      if (tvCarTeamName == null) {
        break missingId;
      }

      id = R.id.tv_cross_area;
      TextView tvCrossArea = rootView.findViewById(id);
      if (tvCrossArea == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone;
      TextView tvDriverPhone = rootView.findViewById(id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = R.id.tv_plan_code;
      TextView tvPlanCode = rootView.findViewById(id);
      if (tvPlanCode == null) {
        break missingId;
      }

      id = R.id.tv_plan_depart_date;
      TextView tvPlanDepartDate = rootView.findViewById(id);
      if (tvPlanDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_super_cross_area;
      TextView tvSuperCrossArea = rootView.findViewById(id);
      if (tvSuperCrossArea == null) {
        break missingId;
      }

      id = R.id.tv_thickness;
      TextView tvThickness = rootView.findViewById(id);
      if (tvThickness == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.volume_content;
      TextView volumeContent = rootView.findViewById(id);
      if (volumeContent == null) {
        break missingId;
      }

      id = R.id.wait_plan_action_container;
      RelativeLayout waitPlanActionContainer = rootView.findViewById(id);
      if (waitPlanActionContainer == null) {
        break missingId;
      }

      id = R.id.wait_plan_container;
      ConstraintLayout waitPlanContainer = rootView.findViewById(id);
      if (waitPlanContainer == null) {
        break missingId;
      }

      id = R.id.weight_content;
      TextView weightContent = rootView.findViewById(id);
      if (weightContent == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view; the cast of rootView means bind accepts
      // only a ConstraintLayout root.
      return new ItemWaitOrderReceiveBinding((ConstraintLayout) rootView, carNumberContent,
          carTeamNameContent, crossAreaContent, driverNameContent, driverPhoneContent, guideline1,
          horizontalLine, itemWaitAppoint, itemWaitCancel, itemWaitReceive, quantityContent,
          superCrossAreaContent, thicknessContent, tvCarNumber, tvCarTeamName, tvCrossArea,
          tvDriverName, tvDriverPhone, tvPlanCode, tvPlanDepartDate, tvQuantity, tvSuperCrossArea,
          tvThickness, tvVolume, tvWeight, volumeContent, waitPlanActionContainer,
          waitPlanContainer, weightContent);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in package:type/entry
    // form, so the message ends with something like id/tv_weight rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object, and
    // keeps the @NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
