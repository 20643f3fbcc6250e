/*
 * Holds typed references to the seven views of the item_waybill_goods layout, whose root is a
 * LinearLayout, so callers can reach them without repeated lookups. Both inflate overloads build
 * the view tree and hand it to bind, which looks up every child id in a fixed order and creates
 * the instance only when all of them are found. If an id is absent, the lookup stops at the first
 * gap and throws a NullPointerException naming that id, so a layout edit that drops or renames one
 * of these views fails at bind time rather than later.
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

/**
 * Instances cannot change after construction, and the only ways to get one are inflate and bind.
 */
public final class ItemWaybillGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final LinearLayout layoutSkuAttribute;

  @NonNull
  public final LinearLayout layoutSkuTop;

  @NonNull
  public final TextView tvSkuAttribute;

  @NonNull
  public final TextView tvSkuExtras;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSkuQuantity;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private ItemWaybillGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGood,
      @NonNull LinearLayout layoutSkuAttribute, @NonNull LinearLayout layoutSkuTop,
      @NonNull TextView tvSkuAttribute, @NonNull TextView tvSkuExtras,
      @NonNull TextView tvSkuName, @NonNull TextView tvSkuQuantity) {
    this.rootView = rootView;
    this.imgGood = imgGood;
    this.layoutSkuAttribute = layoutSkuAttribute;
    this.layoutSkuTop = layoutSkuTop;
    this.tvSkuAttribute = tvSkuAttribute;
    this.tvSkuExtras = tvSkuExtras;
    this.tvSkuName = tvSkuName;
    this.tvSkuQuantity = tvSkuQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the item's own root. The parent is
    // still passed so the inflater can build layout params from it. Attaching happens separately
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_waybill_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declared order. If both img_good and tv_sku_name were absent, id would still
    // hold R.id.img_good at the break, and only that id would be reported.
    missingId: {
      id = R.id.img_good;
      ImageView imgGood = (ImageView) rootView.findViewById(id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.layout_sku_attribute;
      LinearLayout layoutSkuAttribute = (LinearLayout) rootView.findViewById(id);
      if (layoutSkuAttribute == null) {
        break missingId;
      }

      id = R.id.layout_sku_top;
      LinearLayout layoutSkuTop = (LinearLayout) rootView.findViewById(id);
      if (layoutSkuTop == null) {
        break missingId;
      }

      id = R.id.tv_sku_attribute;
      TextView tvSkuAttribute = (TextView) rootView.findViewById(id);
      if (tvSkuAttribute == null) {
        break missingId;
      }

      id = R.id.tv_sku_extras;
      TextView tvSkuExtras = (TextView) rootView.findViewById(id);
      if (tvSkuExtras == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = (TextView) rootView.findViewById(id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_sku_quantity;
      TextView tvSkuQuantity = (TextView) rootView.findViewById(id);
      if (tvSkuQuantity == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemWaybillGoodsBinding((LinearLayout) rootView, imgGood, layoutSkuAttribute,
          layoutSkuTop, tvSkuAttribute, tvSkuExtras, tvSkuName, tvSkuQuantity);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message ends in, for example, id/layout_sku_attribute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
