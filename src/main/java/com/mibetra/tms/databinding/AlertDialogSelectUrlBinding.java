/*
 * Wraps the alert_dialog_select_url layout, whose ConstraintLayout root holds a RadioGroup, four
 * RadioButtons and three TextViews, and exposes each as a final field. inflate builds the view
 * tree and passes it to bind. bind resolves the eight child IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only when all eight are present does
 * it cast the root and construct the binding.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class AlertDialogSelectUrlBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDev;

  @NonNull
  public final RadioButton rbPici;

  @NonNull
  public final RadioButton rbRelease;

  @NonNull
  public final RadioButton rbTest;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtSure;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which ensures every argument is a non-null view
   * from the same tree.
   */
  private AlertDialogSelectUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbDev, @NonNull RadioButton rbPici,
      @NonNull RadioButton rbRelease, @NonNull RadioButton rbTest, @NonNull TextView txtCancle,
      @NonNull TextView txtSure, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbDev = rbDev;
    this.rbPici = rbPici;
    this.rbRelease = rbRelease;
    this.rbTest = rbTest;
    this.txtCancle = txtCancle;
    this.txtSure = txtSure;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogSelectUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogSelectUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated ConstraintLayout rather than the parent;
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.alert_dialog_select_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogSelectUrlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The RadioButtons are looked up from the root, not through radioGroup, so each is found
      // wherever it sits in the tree.
      id = R.id.rb_dev;
      RadioButton rbDev = rootView.findViewById(id);
      if (rbDev == null) {
        break missingId;
      }

      id = R.id.rb_pici;
      RadioButton rbPici = rootView.findViewById(id);
      if (rbPici == null) {
        break missingId;
      }

      id = R.id.rb_release;
      RadioButton rbRelease = rootView.findViewById(id);
      if (rbRelease == null) {
        break missingId;
      }

      id = R.id.rb_test;
      RadioButton rbTest = rootView.findViewById(id);
      if (rbTest == null) {
        break missingId;
      }

      id = R.id.txt_cancle;
      TextView txtCancle = rootView.findViewById(id);
      if (txtCancle == null) {
        break missingId;
      }

      id = R.id.txt_sure;
      TextView txtSure = rootView.findViewById(id);
      if (txtSure == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as a
      // ClassCastException only when all children are present.
      return new AlertDialogSelectUrlBinding((ConstraintLayout) rootView, radioGroup, rbDev,
          rbPici, rbRelease, rbTest, txtCancle, txtSure, txtTitle);
    }
    // Reached only through a break, with id holding the last ID tried; for example, if rb_pici is
    // absent, the lookups from rb_release onward never run and the message names rb_pici.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
