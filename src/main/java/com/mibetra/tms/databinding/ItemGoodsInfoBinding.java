/*
 * Binds the item_goods_info layout to one ImageView and four TextViews under a ConstraintLayout
 * root. inflate produces the tree and calls bind, which looks up the five children in order. It
 * either returns a binding holding all of them or throws, naming the first id it could not find.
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

public final class ItemGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsDetail;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsNumber;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final TextView quantity;

  /**
   * Arguments are stored unchanged. Four of them share the TextView type, so swapping two at the
   * call in bind would still compile but bind the wrong views.
   */
  private ItemGoodsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goodsDetail,
      @NonNull ImageView goodsImg, @NonNull TextView goodsNumber, @NonNull TextView goodsTitle,
      @NonNull TextView quantity) {
    this.rootView = rootView;
    this.goodsDetail = goodsDetail;
    this.goodsImg = goodsImg;
    this.goodsNumber = goodsNumber;
    this.goodsTitle = goodsTitle;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, using parent only for layout params, and is added to parent
    // only when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call and falls through to the error path with id still set to
    // the failed lookup, e.g. R.id.goodsImg if the image view is missing.
    missingId: {
      id = R.id.goodsDetail;
      TextView goodsDetail = rootView.findViewById(id);
      if (goodsDetail == null) {
        break missingId;
      }

      id = R.id.goodsImg;
      ImageView goodsImg = rootView.findViewById(id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goodsNumber;
      TextView goodsNumber = rootView.findViewById(id);
      if (goodsNumber == null) {
        break missingId;
      }

      id = R.id.goodsTitle;
      TextView goodsTitle = rootView.findViewById(id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the bound tree is not a
      // ConstraintLayout.
      return new ItemGoodsInfoBinding((ConstraintLayout) rootView, goodsDetail, goodsImg,
          goodsNumber, goodsTitle, quantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
