/*
 * Binds the four TextViews of the dialog_protocol layout under its LinearLayout root. inflate
 * creates the tree, and bind resolves dismiss_cut_message, dismiss_cut_title, txt_cancle and
 * txt_sure in that order. bind throws a NullPointerException naming the first absent ID, and
 * otherwise returns a binding that holds all four views.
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

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dismissCutMessage;

  @NonNull
  public final TextView dismissCutTitle;

  /**
   * Uses the same txt_cancle and txt_sure IDs as the select-url dialog binding. Each bind searches
   * only within the root it is given, so the two layouts do not mix.
   */
  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtSure;

  private DialogProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dismissCutMessage, @NonNull TextView dismissCutTitle,
      @NonNull TextView txtCancle, @NonNull TextView txtSure) {
    this.rootView = rootView;
    this.dismissCutMessage = dismissCutMessage;
    this.dismissCutTitle = dismissCutTitle;
    this.txtCancle = txtCancle;
    this.txtSure = txtSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated LinearLayout as the view passed to bind. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the error path can name the view that failed.
      id = R.id.dismiss_cut_message;
      TextView dismissCutMessage = rootView.findViewById(id);
      if (dismissCutMessage == null) {
        break missingId;
      }

      id = R.id.dismiss_cut_title;
      TextView dismissCutTitle = rootView.findViewById(id);
      if (dismissCutTitle == null) {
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

      // The cast happens only after all four lookups succeed; a root that is not a LinearLayout
      // then fails with a ClassCastException.
      return new DialogProtocolBinding((LinearLayout) rootView, dismissCutMessage, dismissCutTitle,
          txtCancle, txtSure);
    }
    // Reached only through a break, with id naming the failed lookup, for example R.id.txt_sure
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
