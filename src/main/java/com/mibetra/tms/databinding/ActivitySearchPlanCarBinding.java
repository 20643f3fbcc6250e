/*
 * Binds the activity_search_plan_car layout, a search screen holding an order-code EditText, clear
 * and back ImageViews, a search TextView, a MultiStateView and a SuperRecyclerView. inflate
 * creates the layout and passes its root to bind, which finds all eight required views beneath it.
 * bind builds the holder only when every lookup succeeds and throws naming the first missing view
 * otherwise. getRoot returns the top ConstraintLayout.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MultiStateView;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

/**
 * All eight view fields are final and are set only after bind has found each one, so a holder
 * never carries a partial set.
 */
public final class ActivitySearchPlanCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final EditText edtOrderCode;

  @NonNull
  public final ImageView imgSearchDel;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout searchToolbarContainer;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchPlanCarBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull EditText edtOrderCode, @NonNull ImageView imgSearchDel,
      @NonNull MultiStateView multiStateView, @NonNull SuperRecyclerView recyclerView,
      @NonNull ConstraintLayout searchToolbarContainer, @NonNull ImageView toolbarBack,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.edtOrderCode = edtOrderCode;
    this.imgSearchDel = imgSearchDel;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.searchToolbarContainer = searchToolbarContainer;
    this.toolbarBack = toolbarBack;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPlanCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPlanCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attach is false so the layout root comes back
    // for bind, not the parent.
    View root = inflater.inflate(R.layout.activity_search_plan_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPlanCarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is updated before each lookup, so a break leaves the failing id in it. The first gap in
    // order wins: without edt_order_code and tv_search, edt_order_code is reported.
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.edt_order_code;
      EditText edtOrderCode = rootView.findViewById(id);
      if (edtOrderCode == null) {
        break missingId;
      }

      id = R.id.img_search_del;
      ImageView imgSearchDel = rootView.findViewById(id);
      if (imgSearchDel == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_toolbar_container;
      ConstraintLayout searchToolbarContainer = rootView.findViewById(id);
      if (searchToolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another type throws ClassCastException
      // even with all eight views present.
      return new ActivitySearchPlanCarBinding((ConstraintLayout) rootView, bgView, edtOrderCode,
          imgSearchDel, multiStateView, recyclerView, searchToolbarContainer, toolbarBack,
          tvSearch);
    }
    // The id is rendered as package:id/entry, e.g. a message ending in id/edt_order_code for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
