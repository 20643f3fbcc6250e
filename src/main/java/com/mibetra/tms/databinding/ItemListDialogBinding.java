/*
 * Binds the item_list_dialog layout, a LinearLayout root holding an ImageView, a plain View, two
 * TextViews and a RelativeLayout found by id. bind also exposes the root itself as
 * selectContainer, so that field and getRoot refer to the same LinearLayout. inflate creates the
 * tree and hands it to bind, which throws naming the first required id that is absent.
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

public final class ItemListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemListDialogChoiceCheck;

  @NonNull
  public final View itemListDialogLine;

  @NonNull
  public final TextView itemListDialogName;

  @NonNull
  public final TextView itemListDialogNotice;

  @NonNull
  public final RelativeLayout itemMultipleChoiceLayout;

  /**
   * Not a child: bind assigns the root itself here, so anything done through this field affects
   * the whole item view.
   */
  @NonNull
  public final LinearLayout selectContainer;

  private ItemListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemListDialogChoiceCheck, @NonNull View itemListDialogLine,
      @NonNull TextView itemListDialogName, @NonNull TextView itemListDialogNotice,
      @NonNull RelativeLayout itemMultipleChoiceLayout, @NonNull LinearLayout selectContainer) {
    this.rootView = rootView;
    this.itemListDialogChoiceCheck = itemListDialogChoiceCheck;
    this.itemListDialogLine = itemListDialogLine;
    this.itemListDialogName = itemListDialogName;
    this.itemListDialogNotice = itemListDialogNotice;
    this.itemMultipleChoiceLayout = itemMultipleChoiceLayout;
    this.selectContainer = selectContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params here. Attaching is a separate step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order shown. Only these can fail, since selectContainer needs no
    // lookup.
    missingId: {
      id = R.id.item_list_dialog_choice_check;
      ImageView itemListDialogChoiceCheck = rootView.findViewById(id);
      if (itemListDialogChoiceCheck == null) {
        break missingId;
      }

      id = R.id.item_list_dialog_line;
      View itemListDialogLine = rootView.findViewById(id);
      if (itemListDialogLine == null) {
        break missingId;
      }

      id = R.id.item_list_dialog_name;
      TextView itemListDialogName = rootView.findViewById(id);
      if (itemListDialogName == null) {
        break missingId;
      }

      id = R.id.item_list_dialog_notice;
      TextView itemListDialogNotice = rootView.findViewById(id);
      if (itemListDialogNotice == null) {
        break missingId;
      }

      id = R.id.item_multiple_choice_layout;
      // The RelativeLayout type is enforced by the implicit cast on assignment, so a different
      // view class under this id throws ClassCastException.
      RelativeLayout itemMultipleChoiceLayout = rootView.findViewById(id);
      if (itemMultipleChoiceLayout == null) {
        break missingId;
      }

      // Reuses the root instead of searching, so the root must itself be a LinearLayout. Otherwise
      // this cast throws ClassCastException before the constructor runs.
      LinearLayout selectContainer = (LinearLayout) rootView;

      return new ItemListDialogBinding((LinearLayout) rootView, itemListDialogChoiceCheck,
          itemListDialogLine, itemListDialogName, itemListDialogNotice, itemMultipleChoiceLayout,
          selectContainer);
    }
    // Example: with item_list_dialog_notice absent, id still equals R.id.item_list_dialog_notice,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
