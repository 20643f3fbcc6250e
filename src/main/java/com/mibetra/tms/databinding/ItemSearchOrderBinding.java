/*
 * Gives typed access to the views of a ConstraintLayout row: twenty-two TextViews, a Guideline, a
 * plain View and a nested ConstraintLayout. The inflate overloads create the row and pass it to
 * bind. bind resolves all twenty-five children by ID before it calls the private constructor.
 * Every field is final and is set once in that constructor, so an instance either holds every view
 * or is never created.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemSearchOrderBinding implements ViewBinding {
  /**
   * The row's root and the value that getRoot returns. bind casts the given view to
   * ConstraintLayout, so a root of a different type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields prefixed tv and the fields ending in Content are all TextViews that bind looks up
   * by ID. Nothing in this class sets their text.
   */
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
   * Typed as Guideline, so the view with ID guideline1 must be a Guideline, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Guideline guideline1;

  /**
   * Held as a plain View with no cast, so any view type under horizontal_line is accepted.
   */
  @NonNull
  public final View horizontalLine;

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
  public final TextView tvPlanStatus;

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
   * A second ConstraintLayout, found by its own ID wait_plan_container like the other children.
   * The cast in bind requires that type.
   */
  @NonNull
  public final ConstraintLayout waitPlanContainer;

  @NonNull
  public final TextView weightContent;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes
   * views only after every lookup has succeeded. The argument order must match the fields exactly:
   * most arguments are TextViews, so a swapped pair would still compile and would wire the wrong
   * views.
   */
  private ItemSearchOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carNumberContent, @NonNull TextView carTeamNameContent,
      @NonNull TextView crossAreaContent, @NonNull TextView driverNameContent,
      @NonNull TextView driverPhoneContent, @NonNull Guideline guideline1,
      @NonNull View horizontalLine, @NonNull TextView quantityContent,
      @NonNull TextView superCrossAreaContent, @NonNull TextView thicknessContent,
      @NonNull TextView tvCarNumber, @NonNull TextView tvCarTeamName,
      @NonNull TextView tvCrossArea, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverPhone, @NonNull TextView tvPlanCode,
      @NonNull TextView tvPlanStatus, @NonNull TextView tvQuantity,
      @NonNull TextView tvSuperCrossArea, @NonNull TextView tvThickness,
      @NonNull TextView tvVolume, @NonNull TextView tvWeight, @NonNull TextView volumeContent,
      @NonNull ConstraintLayout waitPlanContainer, @NonNull TextView weightContent) {
    this.rootView = rootView;
    this.carNumberContent = carNumberContent;
    this.carTeamNameContent = carTeamNameContent;
    this.crossAreaContent = crossAreaContent;
    this.driverNameContent = driverNameContent;
    this.driverPhoneContent = driverPhoneContent;
    this.guideline1 = guideline1;
    this.horizontalLine = horizontalLine;
    this.quantityContent = quantityContent;
    this.superCrossAreaContent = superCrossAreaContent;
    this.thicknessContent = thicknessContent;
    this.tvCarNumber = tvCarNumber;
    this.tvCarTeamName = tvCarTeamName;
    this.tvCrossArea = tvCrossArea;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
    this.tvPlanCode = tvPlanCode;
    this.tvPlanStatus = tvPlanStatus;
    this.tvQuantity = tvQuantity;
    this.tvSuperCrossArea = tvSuperCrossArea;
    this.tvThickness = tvThickness;
    this.tvVolume = tvVolume;
    this.tvWeight = tvWeight;
    this.volumeContent = volumeContent;
    this.waitPlanContainer = waitPlanContainer;
    this.weightContent = weightContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // This form takes no parent, so the row gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // afterwards. With false, parent may be null and only supplies layout params.
    View root = inflater.inflate(R.layout.item_search_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    // IDs are tried in alphabetical order. For example, with both tv_volume and weight_content
    // missing, the error names tv_volume, because it is reached first.
    missingId: {
      id = R.id.car_number_content;
      TextView carNumberContent = (TextView) rootView.findViewById(id);
      if (carNumberContent == null) {
        break missingId;
      }

      id = R.id.car_team_name_content;
      TextView carTeamNameContent = (TextView) rootView.findViewById(id);
      if (carTeamNameContent == null) {
        break missingId;
      }

      id = R.id.cross_area_content;
      TextView crossAreaContent = (TextView) rootView.findViewById(id);
      if (crossAreaContent == null) {
        break missingId;
      }

      id = R.id.driver_name_content;
      TextView driverNameContent = (TextView) rootView.findViewById(id);
      if (driverNameContent == null) {
        break missingId;
      }

      id = R.id.driver_phone_content;
      TextView driverPhoneContent = (TextView) rootView.findViewById(id);
      if (driverPhoneContent == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // The cast runs before the null check. A null result casts without error, but a view of
      // another type under this ID throws ClassCastException.
      Guideline guideline1 = (Guideline) rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      // No cast is needed here, because the field is a plain View.
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.quantity_content;
      TextView quantityContent = (TextView) rootView.findViewById(id);
      if (quantityContent == null) {
        break missingId;
      }

      id = R.id.super_cross_area_content;
      TextView superCrossAreaContent = (TextView) rootView.findViewById(id);
      if (superCrossAreaContent == null) {
        break missingId;
      }

      id = R.id.thickness_content;
      TextView thicknessContent = (TextView) rootView.findViewById(id);
      if (thicknessContent == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = (TextView) rootView.findViewById(id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_car_team_name;
      TextView tvCarTeamName = (TextView) rootView.findViewById(id);
      if (tvCarTeamName == null) {
        break missingId;
      }

      id = R.id.tv_cross_area;
      TextView tvCrossArea = (TextView) rootView.findViewById(id);
      if (tvCrossArea == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = (TextView) rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone;
      TextView tvDriverPhone = (TextView) rootView.findViewById(id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = R.id.tv_plan_code;
      TextView tvPlanCode = (TextView) rootView.findViewById(id);
      if (tvPlanCode == null) {
        break missingId;
      }

      id = R.id.tv_plan_status;
      TextView tvPlanStatus = (TextView) rootView.findViewById(id);
      if (tvPlanStatus == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = (TextView) rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_super_cross_area;
      TextView tvSuperCrossArea = (TextView) rootView.findViewById(id);
      if (tvSuperCrossArea == null) {
        break missingId;
      }

      id = R.id.tv_thickness;
      TextView tvThickness = (TextView) rootView.findViewById(id);
      if (tvThickness == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = (TextView) rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = (TextView) rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.volume_content;
      TextView volumeContent = (TextView) rootView.findViewById(id);
      if (volumeContent == null) {
        break missingId;
      }

      id = R.id.wait_plan_container;
      // The cast requires a ConstraintLayout. A view of another type under this ID fails before
      // the null check.
      ConstraintLayout waitPlanContainer = (ConstraintLayout) rootView.findViewById(id);
      if (waitPlanContainer == null) {
        break missingId;
      }

      id = R.id.weight_content;
      TextView weightContent = (TextView) rootView.findViewById(id);
      if (weightContent == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have returned views.
      return new ItemSearchOrderBinding((ConstraintLayout) rootView, carNumberContent,
          carTeamNameContent, crossAreaContent, driverNameContent, driverPhoneContent, guideline1,
          horizontalLine, quantityContent, superCrossAreaContent, thicknessContent, tvCarNumber,
          tvCarTeamName, tvCrossArea, tvDriverName, tvDriverPhone, tvPlanCode, tvPlanStatus,
          tvQuantity, tvSuperCrossArea, tvThickness, tvVolume, tvWeight, volumeContent,
          waitPlanContainer, weightContent);
    }
    // id holds the last ID assigned before the break, which is the failed lookup. getResourceName
    // resolves it to a full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
