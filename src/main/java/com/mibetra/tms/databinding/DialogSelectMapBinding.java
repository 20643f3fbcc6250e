/*
 * Holds typed references to the root and four text views of the map-choice dialog layout, so
 * callers use fields instead of id lookups. Both inflate overloads build the view tree and pass it
 * to bind, which also accepts a tree inflated elsewhere. bind resolves each id in order and either
 * builds the instance or throws naming the first id not found.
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

/**
 * A view binding class for the layout file {@code dialog_select_map.xml}.
 */
@SuppressWarnings("unused")
public final class DialogSelectMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmap;

  @NonNull
  public final TextView tvBaiduMap;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTencentMap;

  private DialogSelectMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAmap,
      @NonNull TextView tvBaiduMap, @NonNull TextView tvCancel, @NonNull TextView tvTencentMap) {
    this.rootView = rootView;
    this.tvAmap = tvAmap;
    this.tvBaiduMap = tvBaiduMap;
    this.tvCancel = tvCancel;
    this.tvTencentMap = tvTencentMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and the add
    // happens below with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_amap;
      TextView tvAmap = rootView.findViewById(id);
      if (tvAmap == null) {
        break missingId;
      }

      id = R.id.tv_baidu_map;
      TextView tvBaiduMap = rootView.findViewById(id);
      if (tvBaiduMap == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tencent_map;
      TextView tvTencentMap = rootView.findViewById(id);
      if (tvTencentMap == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a RelativeLayout; another root type fails
      // here with ClassCastException, not with the missing-id message.
      return new DialogSelectMapBinding((RelativeLayout) rootView, tvAmap, tvBaiduMap, tvCancel,
          tvTencentMap);
    }
    // Reached only through a break, so id is the first lookup that returned null; if tv_amap and
    // tv_cancel were both absent, only tv_amap is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
