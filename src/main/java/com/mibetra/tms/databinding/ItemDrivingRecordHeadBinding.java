/*
 * Binds the item_driving_record_head layout, a ConstraintLayout root with thirteen required
 * children found by id. They are six TextViews, two ImageViews, three plain Views, a Barrier and a
 * NoScrollViewPager. inflate creates the tree and delegates to bind, which resolves each child in
 * a fixed order and builds the binding only when all thirteen are found. The references are kept
 * in final public fields, so removing any of these ids from the layout makes bind throw.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.NoScrollViewPager;

public final class ItemDrivingRecordHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the views it references.
   * It is still looked up like any other child, so dropping its id from the layout makes bind
   * throw.
   */
  @NonNull
  public final Barrier barrier7;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView last;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView restCount;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView time;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  /**
   * The view under R.id.viewpager must be a NoScrollViewPager, because the generic findViewById
   * result is cast on assignment in bind. A different class there throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final TextView workCount;

  private ItemDrivingRecordHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier7, @NonNull View bgView, @NonNull ImageView last,
      @NonNull TextView name, @NonNull ImageView next, @NonNull TextView restCount,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView time,
      @NonNull View view3, @NonNull View view5, @NonNull NoScrollViewPager viewpager,
      @NonNull TextView workCount) {
    this.rootView = rootView;
    this.barrier7 = barrier7;
    this.bgView = bgView;
    this.last = last;
    this.name = name;
    this.next = next;
    this.restCount = restCount;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.time = time;
    this.view3 = view3;
    this.view5 = view5;
    this.viewpager = viewpager;
    this.workCount = workCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrivingRecordHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrivingRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in this call, so the inflater uses parent only for layout
    // params. If attachToParent is true, the root is added to parent next, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_driving_record_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the thirteen children against rootView and its descendants through findViewById.
   */
  @NonNull
  public static ItemDrivingRecordHeadBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view currently being looked up, so after any break it identifies the
    // missing one. For example, if bgView is absent, the block is left at R.id.bg_view and nothing
    // after it is checked.
    missingId: {
      id = R.id.barrier7;
      Barrier barrier7 = rootView.findViewById(id);
      if (barrier7 == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView last = rootView.findViewById(id);
      if (last == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.restCount;
      TextView restCount = rootView.findViewById(id);
      if (restCount == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.workCount;
      TextView workCount = rootView.findViewById(id);
      if (workCount == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout.
      return new ItemDrivingRecordHeadBinding((ConstraintLayout) rootView, barrier7, bgView, last,
          name, next, restCount, textView5, textView6, time, view3, view5, viewpager, workCount);
    }
    // Resolves the id to its package:type/entry name, e.g. com.mibetra.tms:id/bg_view, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
