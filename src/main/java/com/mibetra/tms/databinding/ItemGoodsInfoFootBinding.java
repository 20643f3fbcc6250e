/*
 * Binds the item_goods_info_foot layout, a ConstraintLayout root with twenty-two required
 * children: seven Barriers, one background View and fourteen TextViews. Twelve of the text views
 * pair a name with the same name plus a Text suffix, and goodsFootStateText sits beside
 * goodsFootStatus. inflate creates the tree and passes it to bind, which checks the ids one after
 * another. It builds the binding only once every id resolves; the first absent id ends the checks
 * and is reported in a NullPointerException.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemGoodsInfoFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven Barrier fields are held only as references. Like the text views they are required,
   * so a layout without any one of them makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Barrier barrier6;

  /**
   * Looked up as R.id.bg_view, the same id name the head binding uses. findViewById searches only
   * this root's subtree, so the two layouts do not interfere.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView goodsFootDriver;

  @NonNull
  public final TextView goodsFootDriverText;

  @NonNull
  public final TextView goodsFootFleet;

  @NonNull
  public final TextView goodsFootFleetText;

  @NonNull
  public final TextView goodsFootOrder;

  @NonNull
  public final TextView goodsFootOrderText;

  @NonNull
  public final TextView goodsFootPhone;

  @NonNull
  public final TextView goodsFootPhoneText;

  @NonNull
  public final TextView goodsFootStateText;

  @NonNull
  public final TextView goodsFootStatus;

  @NonNull
  public final TextView goodsFootTime;

  @NonNull
  public final TextView goodsFootTimeText;

  @NonNull
  public final TextView goodsFootVehicle;

  @NonNull
  public final TextView goodsFootVehicleText;

  /**
   * Parameter order must match the argument order in bind. Fourteen parameters are TextViews, so a
   * transposed pair such as goodsFootTime and goodsFootTimeText would compile and silently bind
   * the wrong views.
   */
  private ItemGoodsInfoFootBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull Barrier barrier4, @NonNull Barrier barrier5, @NonNull Barrier barrier6,
      @NonNull View bgView, @NonNull TextView goodsFootDriver, @NonNull TextView goodsFootDriverText,
      @NonNull TextView goodsFootFleet, @NonNull TextView goodsFootFleetText,
      @NonNull TextView goodsFootOrder, @NonNull TextView goodsFootOrderText,
      @NonNull TextView goodsFootPhone, @NonNull TextView goodsFootPhoneText,
      @NonNull TextView goodsFootStateText, @NonNull TextView goodsFootStatus,
      @NonNull TextView goodsFootTime, @NonNull TextView goodsFootTimeText,
      @NonNull TextView goodsFootVehicle, @NonNull TextView goodsFootVehicleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.barrier6 = barrier6;
    this.bgView = bgView;
    this.goodsFootDriver = goodsFootDriver;
    this.goodsFootDriverText = goodsFootDriverText;
    this.goodsFootFleet = goodsFootFleet;
    this.goodsFootFleetText = goodsFootFleetText;
    this.goodsFootOrder = goodsFootOrder;
    this.goodsFootOrderText = goodsFootOrderText;
    this.goodsFootPhone = goodsFootPhone;
    this.goodsFootPhoneText = goodsFootPhoneText;
    this.goodsFootStateText = goodsFootStateText;
    this.goodsFootStatus = goodsFootStatus;
    this.goodsFootTime = goodsFootTime;
    this.goodsFootTimeText = goodsFootTimeText;
    this.goodsFootVehicle = goodsFootVehicle;
    this.goodsFootVehicleText = goodsFootVehicleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsInfoFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsInfoFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never lets the inflater attach. Attachment
    // happens in the next step only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_goods_info_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-two findViewById lookups, each of which searches rootView's subtree.
   */
  @NonNull
  public static ItemGoodsInfoFootBinding bind(@NonNull View rootView) {
    int id;
    // The checks follow the alphabetical order of the id names: barriers first, then bg_view, then
    // the goodsFoot text views. When several ids are missing, only the earliest in this order is
    // reported. For example, with both goodsFootPhone and goodsFootTime absent, the message names
    // goodsFootPhone.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = rootView.findViewById(id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = rootView.findViewById(id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.barrier5;
      Barrier barrier5 = rootView.findViewById(id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier6 = rootView.findViewById(id);
      if (barrier6 == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.goodsFootDriver;
      TextView goodsFootDriver = rootView.findViewById(id);
      if (goodsFootDriver == null) {
        break missingId;
      }

      id = R.id.goodsFootDriverText;
      TextView goodsFootDriverText = rootView.findViewById(id);
      if (goodsFootDriverText == null) {
        break missingId;
      }

      id = R.id.goodsFootFleet;
      TextView goodsFootFleet = rootView.findViewById(id);
      if (goodsFootFleet == null) {
        break missingId;
      }

      id = R.id.goodsFootFleetText;
      TextView goodsFootFleetText = rootView.findViewById(id);
      if (goodsFootFleetText == null) {
        break missingId;
      }

      id = R.id.goodsFootOrder;
      TextView goodsFootOrder = rootView.findViewById(id);
      if (goodsFootOrder == null) {
        break missingId;
      }

      id = R.id.goodsFootOrderText;
      TextView goodsFootOrderText = rootView.findViewById(id);
      if (goodsFootOrderText == null) {
        break missingId;
      }

      id = R.id.goodsFootPhone;
      TextView goodsFootPhone = rootView.findViewById(id);
      if (goodsFootPhone == null) {
        break missingId;
      }

      id = R.id.goodsFootPhoneText;
      TextView goodsFootPhoneText = rootView.findViewById(id);
      if (goodsFootPhoneText == null) {
        break missingId;
      }

      id = R.id.goodsFootStateText;
      TextView goodsFootStateText = rootView.findViewById(id);
      if (goodsFootStateText == null) {
        break missingId;
      }

      id = R.id.goodsFootStatus;
      TextView goodsFootStatus = rootView.findViewById(id);
      if (goodsFootStatus == null) {
        break missingId;
      }

      id = R.id.goodsFootTime;
      TextView goodsFootTime = rootView.findViewById(id);
      if (goodsFootTime == null) {
        break missingId;
      }

      id = R.id.goodsFootTimeText;
      TextView goodsFootTimeText = rootView.findViewById(id);
      if (goodsFootTimeText == null) {
        break missingId;
      }

      id = R.id.goodsFootVehicle;
      TextView goodsFootVehicle = rootView.findViewById(id);
      if (goodsFootVehicle == null) {
        break missingId;
      }

      id = R.id.goodsFootVehicleText;
      TextView goodsFootVehicleText = rootView.findViewById(id);
      if (goodsFootVehicleText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast then requires the root to be
      // a ConstraintLayout.
      return new ItemGoodsInfoFootBinding((ConstraintLayout) rootView, barrier, barrier1, barrier2,
          barrier3, barrier4, barrier5, barrier6, bgView, goodsFootDriver, goodsFootDriverText,
          goodsFootFleet, goodsFootFleetText, goodsFootOrder, goodsFootOrderText, goodsFootPhone,
          goodsFootPhoneText, goodsFootStateText, goodsFootStatus, goodsFootTime, goodsFootTimeText,
          goodsFootVehicle, goodsFootVehicleText);
    }
    // getResourceName returns the package:type/entry form, such as
    // com.mibetra.tms:id/goodsFootPhone, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
