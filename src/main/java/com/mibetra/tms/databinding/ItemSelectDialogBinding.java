/*
 * Binds a LinearLayout row that holds a divider View, a name TextView and a nested LinearLayout.
 * The inflate overloads create the row and hand it to bind. bind resolves the three children by ID
 * in that order and throws NullPointerException naming the first missing ID, so a built binding
 * always has all three views.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so bind looks it up without any cast and accepts whatever view type
   * carries the ID.
   */
  @NonNull
  public final View itemListDialogLine;

  @NonNull
  public final TextView itemListDialogName;

  /**
   * A LinearLayout separate from the root, found by its own ID. The cast in bind requires that
   * type.
   */
  @NonNull
  public final LinearLayout itemMultipleChoiceLayout;

  private ItemSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View itemListDialogLine, @NonNull TextView itemListDialogName,
      @NonNull LinearLayout itemMultipleChoiceLayout) {
    this.rootView = rootView;
    this.itemListDialogLine = itemListDialogLine;
    this.itemListDialogName = itemListDialogName;
    this.itemMultipleChoiceLayout = itemMultipleChoiceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it. With
    // false, parent may be null and only supplies layout params to the inflater.
    View root = inflater.inflate(R.layout.item_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.item_list_dialog_line;
      View itemListDialogLine = rootView.findViewById(id);
      if (itemListDialogLine == null) {
        break missingId;
      }

      id = R.id.item_list_dialog_name;
      TextView itemListDialogName = (TextView) rootView.findViewById(id);
      if (itemListDialogName == null) {
        break missingId;
      }

      id = R.id.item_multiple_choice_layout;
      LinearLayout itemMultipleChoiceLayout = (LinearLayout) rootView.findViewById(id);
      if (itemMultipleChoiceLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all three children have been found.
      return new ItemSelectDialogBinding((LinearLayout) rootView, itemListDialogLine,
          itemListDialogName, itemMultipleChoiceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
