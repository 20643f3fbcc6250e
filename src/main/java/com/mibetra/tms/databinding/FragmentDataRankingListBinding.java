/*
 * Gives typed access to the ranking list layout: a MultiStateView, a SuperRecyclerView, and two
 * header cells, each a RelativeLayout container with a TextView and an ImageView. inflate builds
 * fragment_data_ranking_list and passes it to bind, which checks eight ids in order and either
 * returns a binding with all eight view fields set or throws naming the first missing id.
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

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MultiStateView;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

/**
 * A view binding class for the layout file {@code fragment_data_ranking_list.xml}.
 */
@SuppressWarnings("unused")
public final class FragmentDataRankingListBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is not looked up by id but is the very view
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RelativeLayout tvContentContainer;

  @NonNull
  public final ImageView tvContentSortImg;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final RelativeLayout tvValueContainer;

  @NonNull
  public final ImageView tvValueSortImg;

  private FragmentDataRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView multiStateView, @NonNull SuperRecyclerView recyclerView,
      @NonNull TextView tvContent, @NonNull RelativeLayout tvContentContainer,
      @NonNull ImageView tvContentSortImg, @NonNull TextView tvValue,
      @NonNull RelativeLayout tvValueContainer, @NonNull ImageView tvValueSortImg) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvContentContainer = tvContentContainer;
    this.tvContentSortImg = tvContentSortImg;
    this.tvValue = tvValue;
    this.tvValueContainer = tvValueContainer;
    this.tvValueSortImg = tvValueSortImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached; a caller can add it to a container later through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data_ranking_list, parent, false);
    // Reached only when attachToParent is true; a null parent with true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataRankingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the whole subtree, so multiStateView and recyclerView need not be
      // direct children of the root.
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_container;
      RelativeLayout tvContentContainer = rootView.findViewById(id);
      if (tvContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_content_sort_img;
      ImageView tvContentSortImg = rootView.findViewById(id);
      if (tvContentSortImg == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_container;
      RelativeLayout tvValueContainer = rootView.findViewById(id);
      if (tvValueContainer == null) {
        break missingId;
      }

      id = R.id.tv_value_sort_img;
      ImageView tvValueSortImg = rootView.findViewById(id);
      if (tvValueSortImg == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; the eight view arguments are all known
      // non-null here.
      return new FragmentDataRankingListBinding((LinearLayout) rootView, multiStateView,
          recyclerView, tvContent, tvContentContainer, tvContentSortImg, tvValue, tvValueContainer,
          tvValueSortImg);
    }
    // Only the first absent id is reported: if tv_value and tv_value_sort_img are both missing,
    // the message names tv_value, which is checked sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
