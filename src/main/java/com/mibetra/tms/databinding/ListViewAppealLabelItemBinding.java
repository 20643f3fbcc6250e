/*
 * Binds the list_view_appeal_label_item layout, a LinearLayout root with a radio button, a
 * RelativeLayout container, an EditText for a value and two TextViews for a label and its unit.
 * inflate produces the tree and bind resolves the five children by ID in a fixed order, throwing
 * if any is absent, then stores them in public final fields. Each call builds a fresh binding
 * around one view tree, so a caller can keep the binding with that view instead of repeating
 * lookups.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ListViewAppealLabelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton appealLabelCheck;

  @NonNull
  public final RelativeLayout appealLabelContainer;

  @NonNull
  public final EditText edtAppealLabelValue;

  @NonNull
  public final TextView tvAppealLabel;

  @NonNull
  public final TextView tvAppealLabelUnit;

  private ListViewAppealLabelItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton appealLabelCheck,
      @NonNull RelativeLayout appealLabelContainer, @NonNull EditText edtAppealLabelValue,
      @NonNull TextView tvAppealLabel, @NonNull TextView tvAppealLabelUnit) {
    this.rootView = rootView;
    this.appealLabelCheck = appealLabelCheck;
    this.appealLabelContainer = appealLabelContainer;
    this.edtAppealLabelValue = edtAppealLabelValue;
    this.tvAppealLabel = tvAppealLabel;
    this.tvAppealLabelUnit = tvAppealLabelUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewAppealLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewAppealLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the explicit addView below does the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_view_appeal_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewAppealLabelItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it on the failed ID; e.g. if
    // edt_appeal_label_value is missing, the first two views were found, the last two are never
    // searched, and the message names edt_appeal_label_value.
    missingId: {
      id = R.id.appeal_label_check;
      // findViewById searches the root and its descendants, so these views may sit at any depth;
      // the cast fails with ClassCastException if a matching view has another type.
      AppCompatRadioButton appealLabelCheck = (AppCompatRadioButton) rootView.findViewById(id);
      if (appealLabelCheck == null) {
        break missingId;
      }

      id = R.id.appeal_label_container;
      RelativeLayout appealLabelContainer = (RelativeLayout) rootView.findViewById(id);
      if (appealLabelContainer == null) {
        break missingId;
      }

      id = R.id.edt_appeal_label_value;
      EditText edtAppealLabelValue = (EditText) rootView.findViewById(id);
      if (edtAppealLabelValue == null) {
        break missingId;
      }

      id = R.id.tv_appeal_label;
      TextView tvAppealLabel = (TextView) rootView.findViewById(id);
      if (tvAppealLabel == null) {
        break missingId;
      }

      id = R.id.tv_appeal_label_unit;
      TextView tvAppealLabelUnit = (TextView) rootView.findViewById(id);
      if (tvAppealLabelUnit == null) {
        break missingId;
      }

      return new ListViewAppealLabelItemBinding((LinearLayout) rootView, appealLabelCheck,
          appealLabelContainer, edtAppealLabelValue, tvAppealLabel, tvAppealLabelUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
