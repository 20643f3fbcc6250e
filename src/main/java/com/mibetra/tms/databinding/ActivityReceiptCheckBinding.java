/*
 * Binds the activity_receipt_check layout: a NoScrollGridView for images, a nested ToolbarBinding
 * and six TextViews. inflate creates the layout and delegates to bind, which finds all eight views
 * under the root. bind returns a holder only when none is missing and otherwise throws with the
 * resource name of the first missing one. getRoot returns the top RelativeLayout.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.NoScrollGridView;

/**
 * Fields are final and filled once by the private constructor after bind has found every view, so
 * none of them is left unset.
 */
public final class ActivityReceiptCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoScrollGridView gridViewImage;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvWaybillOrderCode;

  @NonNull
  public final TextView tvWaybillOrderStatus;

  private ActivityReceiptCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollGridView gridViewImage, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvReceiveName,
      @NonNull TextView tvReceivePhone, @NonNull TextView tvRemark,
      @NonNull TextView tvWaybillOrderCode, @NonNull TextView tvWaybillOrderStatus) {
    this.rootView = rootView;
    this.gridViewImage = gridViewImage;
    this.toolbar = toolbar;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
    this.tvRemark = tvRemark;
    this.tvWaybillOrderCode = tvWaybillOrderCode;
    this.tvWaybillOrderStatus = tvWaybillOrderStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; attach stays false so the returned view is
    // this layout's root, not the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.activity_receipt_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptCheckBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Because id is set before each findViewById, a break leaves the failing id in place. For
    // example, a layout lacking tv_remark is reported by that name even if later views are also
    // missing.
    missingId: {
      id = R.id.grid_view_image;
      NoScrollGridView gridViewImage = rootView.findViewById(id);
      if (gridViewImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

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

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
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

      // bind casts the root to RelativeLayout, so a root of another type throws ClassCastException
      // here despite every child being present.
      return new ActivityReceiptCheckBinding((RelativeLayout) rootView, gridViewImage,
          binding_toolbar, tvReceiveAddress, tvReceiveName, tvReceivePhone, tvRemark,
          tvWaybillOrderCode, tvWaybillOrderStatus);
    }
    // The numeric id becomes a name of the form package:id/entry, e.g. ending in id/tv_remark for
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
