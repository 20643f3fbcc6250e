/*
 * Binds dialog_schedule_picker, a RelativeLayout root with an ImageView, a RecyclerView and a
 * TextView, each found by ID. inflate builds the tree and passes it to bind. bind checks the three
 * IDs in order and throws a NullPointerException naming the first missing one. Otherwise it
 * returns a binding with all three fields set.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class DialogSchedulePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same ivCloseBtn ID as the date picker binding. Lookups stay within this root, so the
   * two layouts do not interfere.
   */
  @NonNull
  public final ImageView ivCloseBtn;

  /**
   * Typed as the plain RecyclerView, so any RecyclerView subclass under this ID is accepted.
   */
  @NonNull
  public final RecyclerView rvSailingsList;

  @NonNull
  public final TextView tvSailingsPickerTitle;

  private DialogSchedulePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseBtn, @NonNull RecyclerView rvSailingsList,
      @NonNull TextView tvSailingsPickerTitle) {
    this.rootView = rootView;
    this.ivCloseBtn = ivCloseBtn;
    this.rvSailingsList = rvSailingsList;
    this.tvSailingsPickerTitle = tvSailingsPickerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSchedulePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSchedulePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the RelativeLayout root for bind. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_schedule_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSchedulePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides the reported ID: if both ivCloseBtn and rvSailingsList are absent,
      // the message names ivCloseBtn.
      id = R.id.ivCloseBtn;
      ImageView ivCloseBtn = rootView.findViewById(id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.rvSailingsList;
      RecyclerView rvSailingsList = rootView.findViewById(id);
      if (rvSailingsList == null) {
        break missingId;
      }

      id = R.id.tvSailingsPickerTitle;
      TextView tvSailingsPickerTitle = rootView.findViewById(id);
      if (tvSailingsPickerTitle == null) {
        break missingId;
      }

      return new DialogSchedulePickerBinding((RelativeLayout) rootView, ivCloseBtn, rvSailingsList,
          tvSailingsPickerTitle);
    }
    // For example, a missing tvSailingsPickerTitle leaves id at R.id.tvSailingsPickerTitle, and
    // the message becomes the fixed prefix followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
