/*
 * Binds the ui_view_setting_text layout: a LinearLayout root with seven required children, among
 * them an arrow icon, a ConstraintLayout named llLayout, a ShapeView, three text views and a
 * divider view. inflate builds the tree and passes the root to bind. bind looks up each child in a
 * fixed order and either returns a binding with all seven set or throws, naming the first id it
 * could not resolve.
 */
package com.mj.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeView;
import com.mj.common.ui.R;

/**
 * All seven children are public final fields, fixed at construction; the root stays private behind
 * getRoot.
 */
public final class UiViewSettingTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final ShapeView svRedView;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final View viewLine;

  private UiViewSettingTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRightArrow,
      @NonNull ConstraintLayout llLayout, @NonNull ShapeView svRedView, @NonNull TextView tvBottom,
      @NonNull TextView tvHintText, @NonNull TextView tvLeftText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.llLayout = llLayout;
    this.svRedView = svRedView;
    this.tvBottom = tvBottom;
    this.tvHintText = tvHintText;
    this.tvLeftText = tvLeftText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewSettingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewSettingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout root and parent only supplies
    // layout params. parent receives the view below only when attachToParent is true, and must
    // then be non-null.
    View root = inflater.inflate(R.layout.ui_view_setting_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewSettingTextBinding bind(@NonNull View rootView) {
    int id;
    // The order is ivRightArrow, llLayout, svRedView, tvBottom, tvHintText, tvLeftText, viewLine.
    // With the first three found and tvBottom absent, id is R.id.tvBottom at the break, whatever
    // later views are also missing.
    missingId: {
      id = R.id.ivRightArrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.llLayout;
      // findViewById's result is cast without a check, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException rather than breaking.
      ConstraintLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.svRedView;
      ShapeView svRedView = rootView.findViewById(id);
      if (svRedView == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvHintText;
      TextView tvHintText = rootView.findViewById(id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tvLeftText;
      TextView tvLeftText = rootView.findViewById(id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast then requires the layout root to be a LinearLayout.
      return new UiViewSettingTextBinding((LinearLayout) rootView, ivRightArrow, llLayout, svRedView,
          tvBottom, tvHintText, tvLeftText, viewLine);
    }
    // The failed id is turned into its full resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
