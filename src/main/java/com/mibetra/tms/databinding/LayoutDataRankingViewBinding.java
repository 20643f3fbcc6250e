/*
 * Maps the layout_data_ranking_view layout onto 22 public fields: LinearLayout containers,
 * TextViews, one ImageView, three plain views, and the ConstraintLayout root exposed a second time
 * as dataIndicatorsContainer. inflate turns the layout resource into a view tree and hands it to
 * bind. bind resolves 21 child ids one after another and builds the object only when every lookup
 * succeeds. One absent view makes bind throw a NullPointerException naming the first id it missed,
 * so the fields here and the ids in the layout must change together.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class LayoutDataRankingViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and, because of how bind works, identical to dataIndicatorsContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout carNumContainer;

  /**
   * Always the same object as the root, because bind assigns the root view to it instead of
   * searching by id.
   */
  @NonNull
  public final ConstraintLayout dataIndicatorsContainer;

  @NonNull
  public final TextView dataIndicatorsContent;

  /**
   * emptyHint3, emptyHint4 and emptyHint6 are plain View, so their ids may belong to any widget
   * type without a cast failing.
   */
  @NonNull
  public final View emptyHint3;

  @NonNull
  public final View emptyHint4;

  @NonNull
  public final View emptyHint6;

  @NonNull
  public final LinearLayout fullLoadContainer;

  @NonNull
  public final TextView fullLoadRate;

  @NonNull
  public final ImageView imgIconEnter;

  @NonNull
  public final LinearLayout locationErrContainer;

  @NonNull
  public final TextView locationErrRate;

  @NonNull
  public final LinearLayout onTimeContainer;

  @NonNull
  public final TextView onTimeRate;

  @NonNull
  public final LinearLayout praiseContainer;

  @NonNull
  public final TextView praiseRate;

  @NonNull
  public final LinearLayout returnContainer;

  @NonNull
  public final TextView returnRate;

  @NonNull
  public final TextView trucksNum;

  @NonNull
  public final TextView tvDataIndicatorsTime;

  @NonNull
  public final TextView tvEnterContent;

  @NonNull
  public final LinearLayout waybillContainer;

  @NonNull
  public final TextView waybillNum;

  /**
   * Argument order must match the field list. Most parameters share a type, so two swapped
   * TextViews here would still compile but wire the wrong views.
   */
  private LayoutDataRankingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout carNumContainer,
      @NonNull ConstraintLayout dataIndicatorsContainer,
      @NonNull TextView dataIndicatorsContent, @NonNull View emptyHint3, @NonNull View emptyHint4,
      @NonNull View emptyHint6, @NonNull LinearLayout fullLoadContainer,
      @NonNull TextView fullLoadRate, @NonNull ImageView imgIconEnter,
      @NonNull LinearLayout locationErrContainer, @NonNull TextView locationErrRate,
      @NonNull LinearLayout onTimeContainer, @NonNull TextView onTimeRate,
      @NonNull LinearLayout praiseContainer, @NonNull TextView praiseRate,
      @NonNull LinearLayout returnContainer, @NonNull TextView returnRate,
      @NonNull TextView trucksNum, @NonNull TextView tvDataIndicatorsTime,
      @NonNull TextView tvEnterContent, @NonNull LinearLayout waybillContainer,
      @NonNull TextView waybillNum) {
    this.rootView = rootView;
    this.carNumContainer = carNumContainer;
    this.dataIndicatorsContainer = dataIndicatorsContainer;
    this.dataIndicatorsContent = dataIndicatorsContent;
    this.emptyHint3 = emptyHint3;
    this.emptyHint4 = emptyHint4;
    this.emptyHint6 = emptyHint6;
    this.fullLoadContainer = fullLoadContainer;
    this.fullLoadRate = fullLoadRate;
    this.imgIconEnter = imgIconEnter;
    this.locationErrContainer = locationErrContainer;
    this.locationErrRate = locationErrRate;
    this.onTimeContainer = onTimeContainer;
    this.onTimeRate = onTimeRate;
    this.praiseContainer = praiseContainer;
    this.praiseRate = praiseRate;
    this.returnContainer = returnContainer;
    this.returnRate = returnRate;
    this.trucksNum = trucksNum;
    this.tvDataIndicatorsTime = tvDataIndicatorsTime;
    this.tvEnterContent = tvEnterContent;
    this.waybillContainer = waybillContainer;
    this.waybillNum = waybillNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same instance as dataIndicatorsContainer, so changing one changes the other.
    return rootView;
  }

  @NonNull
  public static LayoutDataRankingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_data_ranking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataRankingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, and the first null leaves id set to that view's identifier for
    // the message below.
    missingId: {
      id = R.id.car_num_container;
      LinearLayout carNumContainer = (LinearLayout) rootView.findViewById(id);
      if (carNumContainer == null) {
        break missingId;
      }

      // The root itself serves as this container, so no id is looked up and id is not updated.
      // This step fails only if the root is not a ConstraintLayout, which throws
      // ClassCastException.
      ConstraintLayout dataIndicatorsContainer = (ConstraintLayout) rootView;

      id = R.id.data_indicators_content;
      TextView dataIndicatorsContent = (TextView) rootView.findViewById(id);
      if (dataIndicatorsContent == null) {
        break missingId;
      }

      id = R.id.empty_hint3;
      // No cast, so any widget under empty_hint3 passes and only absence breaks out; the same
      // holds for the two hints below.
      View emptyHint3 = rootView.findViewById(id);
      if (emptyHint3 == null) {
        break missingId;
      }

      id = R.id.empty_hint4;
      View emptyHint4 = rootView.findViewById(id);
      if (emptyHint4 == null) {
        break missingId;
      }

      id = R.id.empty_hint6;
      View emptyHint6 = rootView.findViewById(id);
      if (emptyHint6 == null) {
        break missingId;
      }

      id = R.id.full_load_container;
      LinearLayout fullLoadContainer = (LinearLayout) rootView.findViewById(id);
      if (fullLoadContainer == null) {
        break missingId;
      }

      id = R.id.full_load_rate;
      TextView fullLoadRate = (TextView) rootView.findViewById(id);
      if (fullLoadRate == null) {
        break missingId;
      }

      id = R.id.img_icon_enter;
      // The ImageView cast throws ClassCastException if another widget type uses img_icon_enter.
      ImageView imgIconEnter = (ImageView) rootView.findViewById(id);
      if (imgIconEnter == null) {
        break missingId;
      }

      id = R.id.location_err_container;
      LinearLayout locationErrContainer = (LinearLayout) rootView.findViewById(id);
      if (locationErrContainer == null) {
        break missingId;
      }

      id = R.id.location_err_rate;
      TextView locationErrRate = (TextView) rootView.findViewById(id);
      if (locationErrRate == null) {
        break missingId;
      }

      id = R.id.on_time_container;
      LinearLayout onTimeContainer = (LinearLayout) rootView.findViewById(id);
      if (onTimeContainer == null) {
        break missingId;
      }

      id = R.id.on_time_rate;
      TextView onTimeRate = (TextView) rootView.findViewById(id);
      if (onTimeRate == null) {
        break missingId;
      }

      id = R.id.praise_container;
      LinearLayout praiseContainer = (LinearLayout) rootView.findViewById(id);
      if (praiseContainer == null) {
        break missingId;
      }

      id = R.id.praise_rate;
      TextView praiseRate = (TextView) rootView.findViewById(id);
      if (praiseRate == null) {
        break missingId;
      }

      id = R.id.return_container;
      LinearLayout returnContainer = (LinearLayout) rootView.findViewById(id);
      if (returnContainer == null) {
        break missingId;
      }

      id = R.id.return_rate;
      TextView returnRate = (TextView) rootView.findViewById(id);
      if (returnRate == null) {
        break missingId;
      }

      id = R.id.trucks_num;
      TextView trucksNum = (TextView) rootView.findViewById(id);
      if (trucksNum == null) {
        break missingId;
      }

      id = R.id.tv_data_indicators_time;
      TextView tvDataIndicatorsTime = (TextView) rootView.findViewById(id);
      if (tvDataIndicatorsTime == null) {
        break missingId;
      }

      id = R.id.tv_enter_content;
      TextView tvEnterContent = (TextView) rootView.findViewById(id);
      if (tvEnterContent == null) {
        break missingId;
      }

      id = R.id.waybill_container;
      LinearLayout waybillContainer = (LinearLayout) rootView.findViewById(id);
      if (waybillContainer == null) {
        break missingId;
      }

      id = R.id.waybill_num;
      TextView waybillNum = (TextView) rootView.findViewById(id);
      if (waybillNum == null) {
        break missingId;
      }

      // If every view except waybill_num is present, all earlier steps pass and the break happens
      // at the last lookup, so the whole tree has been searched before the failure is reported.
      return new LayoutDataRankingViewBinding((ConstraintLayout) rootView, carNumContainer,
          dataIndicatorsContainer, dataIndicatorsContent, emptyHint3, emptyHint4, emptyHint6,
          fullLoadContainer, fullLoadRate, imgIconEnter, locationErrContainer, locationErrRate,
          onTimeContainer, onTimeRate, praiseContainer, praiseRate, returnContainer, returnRate,
          trucksNum, tvDataIndicatorsTime, tvEnterContent, waybillContainer, waybillNum);
    }
    // The resource name is in package:type/entry form, for example ending in id/waybill_num for
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
