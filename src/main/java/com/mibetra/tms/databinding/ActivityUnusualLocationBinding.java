/*
 * Binds the unusual-location layout, a LinearLayout root with sixteen required children. The
 * children mix platform widgets, an AMap MapView, a TagFlowLayout and app widgets such as
 * LimitEditText and NoScrollGridView. Either inflate overload builds the tree and calls bind,
 * which looks up each child once, in the order written. If every lookup succeeds, bind returns a
 * binding whose final public fields point straight at those views. Otherwise it stops at the first
 * missing id and throws with that id's resource name. The toolbar child gets its own nested
 * ToolbarBinding.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.mibetra.tms.R;
import com.mibetra.tms.widget.NoScrollGridView;
import com.mibetra.tms.widget.textview.LimitEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityUnusualLocationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the narrower type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView addressMap;

  @NonNull
  public final LinearLayout commitContainer;

  @NonNull
  public final LimitEditText edtRemark;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final NoScrollGridView gridViewImage;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout layoutTiler;

  @NonNull
  public final ImageView mapCurrent;

  @NonNull
  public final RelativeLayout needAddressContainer;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvClockAddress;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTiler;

  private ActivityUnusualLocationBinding(@NonNull LinearLayout rootView,
      @NonNull MapView addressMap, @NonNull LinearLayout commitContainer,
      @NonNull LimitEditText edtRemark, @NonNull TagFlowLayout flowLayout,
      @NonNull NoScrollGridView gridViewImage, @NonNull ImageView imgLocation,
      @NonNull LinearLayout layoutSelect, @NonNull LinearLayout layoutTiler,
      @NonNull ImageView mapCurrent, @NonNull RelativeLayout needAddressContainer,
      @NonNull TextView textNum, @NonNull ToolbarBinding toolbar, @NonNull TextView tvClock,
      @NonNull TextView tvClockAddress, @NonNull TextView tvRange, @NonNull TextView tvTiler) {
    this.rootView = rootView;
    this.addressMap = addressMap;
    this.commitContainer = commitContainer;
    this.edtRemark = edtRemark;
    this.flowLayout = flowLayout;
    this.gridViewImage = gridViewImage;
    this.imgLocation = imgLocation;
    this.layoutSelect = layoutSelect;
    this.layoutTiler = layoutTiler;
    this.mapCurrent = mapCurrent;
    this.needAddressContainer = needAddressContainer;
    this.textNum = textNum;
    this.toolbar = toolbar;
    this.tvClock = tvClock;
    this.tvClockAddress = tvClockAddress;
    this.tvRange = tvRange;
    this.tvTiler = tvTiler;
  }

  /**
   * The covariant return type lets callers use LinearLayout methods on the root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnusualLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnusualLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root. Attaching to parent
    // happens in the next step, only when requested.
    View root = inflater.inflate(R.layout.activity_unusual_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnusualLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the sixteen lookups can end the block early, so a layout missing several ids reports
    // only the one checked first.
    missingId: {
      id = R.id.address_map;
      // The generic findViewById casts to MapView at this assignment, so a view with this id of
      // another class throws ClassCastException. The same holds for the custom widget types below.
      MapView addressMap = rootView.findViewById(id);
      if (addressMap == null) {
        break missingId;
      }

      id = R.id.commit_container;
      LinearLayout commitContainer = rootView.findViewById(id);
      if (commitContainer == null) {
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

      id = R.id.grid_view_image;
      NoScrollGridView gridViewImage = rootView.findViewById(id);
      if (gridViewImage == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layout_tiler;
      LinearLayout layoutTiler = rootView.findViewById(id);
      if (layoutTiler == null) {
        break missingId;
      }

      id = R.id.map_current;
      ImageView mapCurrent = rootView.findViewById(id);
      if (mapCurrent == null) {
        break missingId;
      }

      id = R.id.need_address_container;
      RelativeLayout needAddressContainer = rootView.findViewById(id);
      if (needAddressContainer == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = rootView.findViewById(id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This happens mid-sequence, so ToolbarBinding.bind has already run even if tv_clock or a
      // later view turns out missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_clock;
      TextView tvClock = rootView.findViewById(id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_clock_address;
      TextView tvClockAddress = rootView.findViewById(id);
      if (tvClockAddress == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_tiler;
      TextView tvTiler = rootView.findViewById(id);
      if (tvTiler == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, for example a view inflated
      // from a layout with a different root type.
      return new ActivityUnusualLocationBinding((LinearLayout) rootView, addressMap, commitContainer,
          edtRemark, flowLayout, gridViewImage, imgLocation, layoutSelect, layoutTiler, mapCurrent,
          needAddressContainer, textNum, binding_toolbar, tvClock, tvClockAddress, tvRange, tvTiler
          );
    }
    // id still holds the lookup that failed; with tv_range missing, the message ends in
    // ":id/tv_range" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
