/*
 * Maps the activity_receipt layout onto seventeen typed final fields, among them two LimitEditText
 * inputs, two NoScrollGridView image grids, a TagFlowLayout and a nested ToolbarBinding for the
 * toolbar subtree. Both inflate methods inflate the layout and route its root through bind, which
 * is the single place where the views are found and checked. bind either returns a fully populated
 * holder or throws a NullPointerException naming the first view it could not find. getRoot exposes
 * the RelativeLayout at the top of the layout so the caller can install or attach it.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Each public field is final and assigned once, so a holder keeps the exact views it was built
 * from even if the hierarchy is changed later.
 */
public final class ActivityReceiptBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the root to that type; callers see it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LimitEditText edtLocationErrorRemark;

  @NonNull
  public final LimitEditText edtRemark;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final NoScrollGridView gridLocationErrorViewImage;

  @NonNull
  public final NoScrollGridView gridViewImage;

  @NonNull
  public final LinearLayout layoutReceiptBottom;

  @NonNull
  public final LinearLayout locationErrorContainer;

  /**
   * Not a raw view but a binding built from the subtree found under R.id.toolbar, so toolbar
   * children are reached through this nested object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLocationErrorRemarkNum;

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
   * Private so that instances come only from bind. Arguments are stored as given, in the same
   * order in which bind looks them up.
   */
  private ActivityReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull LimitEditText edtLocationErrorRemark, @NonNull LimitEditText edtRemark,
      @NonNull TagFlowLayout flowLayout, @NonNull NoScrollGridView gridLocationErrorViewImage,
      @NonNull NoScrollGridView gridViewImage, @NonNull LinearLayout layoutReceiptBottom,
      @NonNull LinearLayout locationErrorContainer, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvCommit,
      @NonNull TextView tvLocationErrorRemarkNum, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvReceiveName, @NonNull TextView tvReceivePhone,
      @NonNull TextView tvRemarkNum, @NonNull TextView tvWaybillOrderCode,
      @NonNull TextView tvWaybillOrderStatus) {
    this.rootView = rootView;
    this.edtLocationErrorRemark = edtLocationErrorRemark;
    this.edtRemark = edtRemark;
    this.flowLayout = flowLayout;
    this.gridLocationErrorViewImage = gridLocationErrorViewImage;
    this.gridViewImage = gridViewImage;
    this.layoutReceiptBottom = layoutReceiptBottom;
    this.locationErrorContainer = locationErrorContainer;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCommit = tvCommit;
    this.tvLocationErrorRemarkNum = tvLocationErrorRemarkNum;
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

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into layout parameters until
   * a container adds the view.
   */
  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false keeps the parent's layout parameters
    // but returns the layout's own root, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    // When attachToParent is true, parent is dereferenced, so callers asking to attach must pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the failing id behind.
    // Only the first missing view in this order is reported: if edt_remark and tv_commit are both
    // absent, the message names edt_remark.
    missingId: {
      id = R.id.edt_location_error_remark;
      LimitEditText edtLocationErrorRemark = rootView.findViewById(id);
      if (edtLocationErrorRemark == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      LimitEditText edtRemark = rootView.findViewById(id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.grid_location_error_view_image;
      NoScrollGridView gridLocationErrorViewImage = rootView.findViewById(id);
      if (gridLocationErrorViewImage == null) {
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

      id = R.id.location_error_container;
      LinearLayout locationErrorContainer = rootView.findViewById(id);
      if (locationErrorContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its subtree matters; ToolbarBinding.bind below builds
      // the nested binding from it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_location_error_remark_num;
      TextView tvLocationErrorRemarkNum = rootView.findViewById(id);
      if (tvLocationErrorRemarkNum == null) {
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

      // The cast needs the root passed to bind to be a RelativeLayout. Any other root type fails
      // here with ClassCastException, after all seventeen lookups succeeded.
      return new ActivityReceiptBinding((RelativeLayout) rootView, edtLocationErrorRemark, edtRemark,
          flowLayout, gridLocationErrorViewImage, gridViewImage, layoutReceiptBottom,
          locationErrorContainer, binding_toolbar, tvAddress, tvCommit, tvLocationErrorRemarkNum,
          tvReceiveAddress, tvReceiveName, tvReceivePhone, tvRemarkNum, tvWaybillOrderCode,
          tvWaybillOrderStatus);
    }
    // getResourceName gives the name in the form package:id/entry, e.g. one ending in
    // id/flow_layout when the tag layout lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
