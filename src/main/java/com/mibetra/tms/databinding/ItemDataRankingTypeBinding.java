/*
 * Binds the item_data_ranking_type layout, a LinearLayout root with a dividing line, a rank image
 * and four text views. bind searches the root for each child in a fixed order and throws a
 * NullPointerException naming the first absent id. driverRankItemContainer is not searched for; it
 * is the root cast to LinearLayout. Once every child is found, the private constructor stores the
 * references, and inflate reaches the same checks by passing its newly inflated tree to bind.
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
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemDataRankingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividingLine;

  /**
   * Refers to the same LinearLayout as rootView, so this field and getRoot return one object.
   */
  @NonNull
  public final LinearLayout driverRankItemContainer;

  @NonNull
  public final ImageView imgRank;

  @NonNull
  public final TextView tvAging;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvWaybillCount;

  private ItemDataRankingTypeBinding(@NonNull LinearLayout rootView, @NonNull View dividingLine,
      @NonNull LinearLayout driverRankItemContainer, @NonNull ImageView imgRank,
      @NonNull TextView tvAging, @NonNull TextView tvDriverName, @NonNull TextView tvRank,
      @NonNull TextView tvWaybillCount) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.driverRankItemContainer = driverRankItemContainer;
    this.imgRank = imgRank;
    this.tvAging = tvAging;
    this.tvDriverName = tvDriverName;
    this.tvRank = tvRank;
    this.tvWaybillCount = tvWaybillCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataRankingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataRankingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_data_ranking_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataRankingTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // dividing_line is checked before the container cast. So for a root of the wrong type, a
      // missing divider is reported first; otherwise the cast fails with ClassCastException.
      id = R.id.dividing_line;
      View dividingLine = rootView.findViewById(id);
      if (dividingLine == null) {
        break missingId;
      }

      // The cast sits between lookups. With a LinearLayout root it cannot fail, and it needs no
      // null check because rootView is the view being bound.
      LinearLayout driverRankItemContainer = (LinearLayout) rootView;

      id = R.id.img_rank;
      ImageView imgRank = rootView.findViewById(id);
      if (imgRank == null) {
        break missingId;
      }

      id = R.id.tv_aging;
      TextView tvAging = rootView.findViewById(id);
      if (tvAging == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_waybill_count;
      TextView tvWaybillCount = rootView.findViewById(id);
      if (tvWaybillCount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as driverRankItemContainer, matching
      // the constructor's first and second layout parameters.
      return new ItemDataRankingTypeBinding((LinearLayout) rootView, dividingLine,
          driverRankItemContainer, imgRank, tvAging, tvDriverName, tvRank, tvWaybillCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
