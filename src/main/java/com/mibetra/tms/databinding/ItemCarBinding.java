/*
 * Binds the item_car layout, a LinearLayout root with two text views, item_car_name and
 * item_car_type. bind takes carContainer straight from the root by casting, then looks up the name
 * and type views in that order. The first one missing is reported by resource name. The finished
 * binding exposes the root twice, as getRoot and as carContainer, plus the two text views.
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

public final class ItemCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself rather than a child, so changes made through it affect the whole item
   * view.
   */
  @NonNull
  public final LinearLayout carContainer;

  @NonNull
  public final TextView itemCarName;

  @NonNull
  public final TextView itemCarType;

  private ItemCarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout carContainer,
      @NonNull TextView itemCarName, @NonNull TextView itemCarType) {
    this.rootView = rootView;
    this.carContainer = carContainer;
    this.itemCarName = itemCarName;
    this.itemCarType = itemCarType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // No lookup is made for the container because it is the root. A root that is not a
      // LinearLayout throws ClassCastException here, before any id check.
      LinearLayout carContainer = (LinearLayout) rootView;

      id = R.id.item_car_name;
      TextView itemCarName = rootView.findViewById(id);
      if (itemCarName == null) {
        break missingId;
      }

      id = R.id.item_car_type;
      TextView itemCarType = rootView.findViewById(id);
      if (itemCarType == null) {
        break missingId;
      }

      return new ItemCarBinding((LinearLayout) rootView, carContainer, itemCarName, itemCarType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
