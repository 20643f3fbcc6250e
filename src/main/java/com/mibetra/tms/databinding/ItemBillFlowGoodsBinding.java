/*
 * Binds the item_bill_flow_goods layout, a ConstraintLayout root with an ImageView, five text
 * views and a divider. bind looks up those seven children in a fixed order, img_good first and
 * view_divider last. It aborts on the first absent child with a NullPointerException naming it;
 * otherwise the constructor stores all seven in final public fields alongside the root. inflate
 * produces the tree from the layout resource and delegates to bind, so both entry points apply the
 * same checks.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemBillFlowGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final TextView tvGoodAttribute;

  @NonNull
  public final TextView tvGoodBase;

  @NonNull
  public final TextView tvGoodExtras;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodNum;

  /**
   * Declared as plain View, so callers get only the base View API for the divider.
   */
  @NonNull
  public final View viewDivider;

  private ItemBillFlowGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGood,
      @NonNull TextView tvGoodAttribute, @NonNull TextView tvGoodBase,
      @NonNull TextView tvGoodExtras, @NonNull TextView tvGoodName, @NonNull TextView tvGoodNum,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgGood = imgGood;
    this.tvGoodAttribute = tvGoodAttribute;
    this.tvGoodBase = tvGoodBase;
    this.tvGoodExtras = tvGoodExtras;
    this.tvGoodName = tvGoodName;
    this.tvGoodNum = tvGoodNum;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillFlowGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, and the root is added with addView
   * afterward when requested. Either way, the returned binding's getRoot is the inflated root, not
   * the parent.
   */
  @NonNull
  public static ItemBillFlowGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bill_flow_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillFlowGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup overwrites id before searching. If tv_good_extras is missing after three
    // successful finds, the block exits with id equal to R.id.tv_good_extras.
    missingId: {
      id = R.id.img_good;
      ImageView imgGood = rootView.findViewById(id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.tv_good_attribute;
      TextView tvGoodAttribute = rootView.findViewById(id);
      if (tvGoodAttribute == null) {
        break missingId;
      }

      id = R.id.tv_good_base;
      TextView tvGoodBase = rootView.findViewById(id);
      if (tvGoodBase == null) {
        break missingId;
      }

      id = R.id.tv_good_extras;
      TextView tvGoodExtras = rootView.findViewById(id);
      if (tvGoodExtras == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_num;
      TextView tvGoodNum = rootView.findViewById(id);
      if (tvGoodNum == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned non-null, which is what makes the
      // NonNull field annotations hold.
      return new ItemBillFlowGoodsBinding((ConstraintLayout) rootView, imgGood, tvGoodAttribute,
          tvGoodBase, tvGoodExtras, tvGoodName, tvGoodNum, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
