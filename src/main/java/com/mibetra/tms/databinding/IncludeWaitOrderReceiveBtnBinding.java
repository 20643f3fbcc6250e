/*
 * Holds typed references to the three text views of the include_wait_order_receive_btn layout,
 * which has a RelativeLayout root. Callers can inflate the layout, which passes the new view tree
 * to bind, or call bind on a tree that is already inflated. bind resolves each child id once, and
 * the resulting object keeps those references in final fields. Nothing is looked up again after
 * construction, so the fields only match the tree that was bound.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class IncludeWaitOrderReceiveBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemWaitAppoint;

  @NonNull
  public final TextView itemWaitCancel;

  @NonNull
  public final TextView itemWaitReceive;

  /**
   * Private, so instances only come from bind, which has already checked every reference for null.
   */
  private IncludeWaitOrderReceiveBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemWaitAppoint, @NonNull TextView itemWaitCancel,
      @NonNull TextView itemWaitReceive) {
    this.rootView = rootView;
    this.itemWaitAppoint = itemWaitAppoint;
    this.itemWaitCancel = itemWaitCancel;
    this.itemWaitReceive = itemWaitReceive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWaitOrderReceiveBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets layout params from it, but attaching is
   * done by hand afterward. Passing true needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static IncludeWaitOrderReceiveBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_wait_order_receive_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWaitOrderReceiveBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_wait_appoint;
      TextView itemWaitAppoint = rootView.findViewById(id);
      if (itemWaitAppoint == null) {
        break missingId;
      }

      id = R.id.item_wait_cancel;
      TextView itemWaitCancel = rootView.findViewById(id);
      if (itemWaitCancel == null) {
        break missingId;
      }

      id = R.id.item_wait_receive;
      TextView itemWaitReceive = rootView.findViewById(id);
      if (itemWaitReceive == null) {
        break missingId;
      }

      return new IncludeWaitOrderReceiveBtnBinding((RelativeLayout) rootView, itemWaitAppoint,
          itemWaitCancel, itemWaitReceive);
    }
    // getResourceName turns the numeric id of the first missing view into its full resource name,
    // so the message names the layout entry that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
