/*
 * Turns the activity_receipt_edit layout into eleven typed final fields, including a
 * LimitEditText, a NoScrollGridView, a bottom LinearLayout and a nested ToolbarBinding. The
 * inflate methods inflate the layout and send its root through bind, which is also callable
 * directly on an existing root. bind checks each required view in turn and builds the holder only
 * when all are found. A missing view ends the search with a NullPointerException that names it.
 * getRoot returns the layout's top RelativeLayout.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.NoScrollGridView;
import com.mibetra.tms.widget.textview.LimitEditText;

/**
 * Instances exist only through bind, so every public field points at a view that was present when
 * the holder was built.
 */
public final class ActivityReceiptEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LimitEditText edtRemark;

  @NonNull
  public final NoScrollGridView gridViewImage;

  @NonNull
  public final LinearLayout layoutReceiptBottom;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvRemarkNum;

  @NonNull
  public final TextView tvWaybillOrderCode;

  @NonNull
  public final TextView tvWaybillOrderStatus;

  /**
   * Private so that the only way to get a holder is through bind's complete set of lookups. Values
   * are stored unchanged.
   */
  private ActivityReceiptEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LimitEditText edtRemark, @NonNull NoScrollGridView gridViewImage,
      @NonNull LinearLayout layoutReceiptBottom, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvCommit, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvReceiveName, @NonNull TextView tvReceivePhone,
      @NonNull TextView tvRemarkNum, @NonNull TextView tvWaybillOrderCode,
      @NonNull TextView tvWaybillOrderStatus) {
    this.rootView = rootView;
    this.edtRemark = edtRemark;
    this.gridViewImage = gridViewImage;
    this.layoutReceiptBottom = layoutReceiptBottom;
    this.toolbar = toolbar;
    this.tvCommit = tvCommit;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
    this.tvRemarkNum = tvRemarkNum;
    this.tvWaybillOrderCode = tvWaybillOrderCode;
    this.tvWaybillOrderStatus = tvWaybillOrderStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root rather than the parent, while the
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_receipt_edit, parent, false);
    // With attachToParent true the parent is used directly, so a null parent must be paired with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id tracks the current lookup, so on a break it names the view that failed. Only the first
    // gap in this order is reported; a layout without grid_view_image and tv_commit reports
    // grid_view_image.
    missingId: {
      id = R.id.edt_remark;
      LimitEditText edtRemark = rootView.findViewById(id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.grid_view_image;
      NoScrollGridView gridViewImage = rootView.findViewById(id);
      if (gridViewImage == null) {
        break missingId;
      }

      id = R.id.layout_receipt_bottom;
      LinearLayout layoutReceiptBottom = rootView.findViewById(id);
      if (layoutReceiptBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View since ToolbarBinding.bind below builds the nested binding from its
      // subtree.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = rootView.findViewById(id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_receive_phone;
      TextView tvReceivePhone = rootView.findViewById(id);
      if (tvReceivePhone == null) {
        break missingId;
      }

      id = R.id.tv_remark_num;
      TextView tvRemarkNum = rootView.findViewById(id);
      if (tvRemarkNum == null) {
        break missingId;
      }

      id = R.id.tv_waybill_order_code;
      TextView tvWaybillOrderCode = rootView.findViewById(id);
      if (tvWaybillOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_waybill_order_status;
      TextView tvWaybillOrderStatus = rootView.findViewById(id);
      if (tvWaybillOrderStatus == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; another type throws ClassCastException here
      // after all eleven views were found.
      return new ActivityReceiptEditBinding((RelativeLayout) rootView, edtRemark, gridViewImage,
          layoutReceiptBottom, binding_toolbar, tvCommit, tvReceiveAddress, tvReceiveName,
          tvReceivePhone, tvRemarkNum, tvWaybillOrderCode, tvWaybillOrderStatus);
    }
    // getResourceName renders the id as package:id/entry, e.g. a message ending in
    // id/grid_view_image for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
