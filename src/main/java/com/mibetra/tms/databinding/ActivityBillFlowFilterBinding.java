/*
 * Binds the activity_bill_flow_filter layout to typed fields. inflate builds the tree and passes
 * its root to bind, which looks up eleven views in a fixed order and wraps the toolbar in a
 * ToolbarBinding. The object is built only if none of the eleven is absent; the first absent id
 * ends the lookup and is reported by resource name in a NullPointerException. The root is cast to
 * ConstraintLayout, so this binding fits only a layout whose root is that class.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.ClearableEditText;

public final class ActivityBillFlowFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as ClearableEditText, so the view under edt_order_code must be that class or a
   * subclass. The generic result of findViewById is cast on assignment in bind, which fails with
   * ClassCastException otherwise.
   */
  @NonNull
  public final ClearableEditText edtOrderCode;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDriver;

  /**
   * The three radio buttons are held apart from their group. bind only checks that each id exists,
   * not that the buttons sit inside radio_group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbWith;

  @NonNull
  public final RadioButton rbWithout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvFilterSure;

  private ActivityBillFlowFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText edtOrderCode, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutDriver, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbWith, @NonNull RadioButton rbWithout,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvDate, @NonNull TextView tvDriver,
      @NonNull TextView tvFilterSure) {
    this.rootView = rootView;
    this.edtOrderCode = edtOrderCode;
    this.layoutDate = layoutDate;
    this.layoutDriver = layoutDriver;
    this.radioGroup = radioGroup;
    this.rbAll = rbAll;
    this.rbWith = rbWith;
    this.rbWithout = rbWithout;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDriver = tvDriver;
    this.tvFilterSure = tvFilterSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillFlowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillFlowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, which bind needs. parent,
    // when given, still supplies the layout parameters before the explicit addView below.
    View root = inflater.inflate(R.layout.activity_bill_flow_filter, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillFlowFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_order_code;
      ClearableEditText edtOrderCode = rootView.findViewById(id);
      if (edtOrderCode == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_driver;
      LinearLayout layoutDriver = rootView.findViewById(id);
      if (layoutDriver == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_with;
      RadioButton rbWith = rootView.findViewById(id);
      if (rbWith == null) {
        break missingId;
      }

      id = R.id.rb_without;
      RadioButton rbWithout = rootView.findViewById(id);
      if (rbWithout == null) {
        break missingId;
      }

      // The toolbar is found as a plain View, null-checked, and only then wrapped by
      // ToolbarBinding.bind.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_filter_sure;
      TextView tvFilterSure = rootView.findViewById(id);
      if (tvFilterSure == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed. The cast to ConstraintLayout can
      // still throw ClassCastException if the root is another class.
      return new ActivityBillFlowFilterBinding((ConstraintLayout) rootView, edtOrderCode,
          layoutDate, layoutDriver, radioGroup, rbAll, rbWith, rbWithout, binding_toolbar, tvDate,
          tvDriver, tvFilterSure);
    }
    // id holds the last id tried, which is the missing one, because each assignment comes before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
