/*
 * Binds the sign-car layout: ten named children under a ConstraintLayout root, each looked up
 * once. They are a constraint Barrier, an image, six text views, the toolbar and a plain view.
 * Both inflate methods build the tree and end in bind, and callers holding an existing tree can
 * call bind directly. Bind returns an instance only when all ten lookups succeed. The fields are
 * final, so a binding stays tied to the tree it was built from, and each new inflation needs its
 * own binding.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ActivitySignCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView now;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusBottomText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView time;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View view1;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivitySignCarBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView date, @NonNull ImageView img, @NonNull TextView now,
      @NonNull TextView status, @NonNull TextView statusBottomText, @NonNull TextView statusText,
      @NonNull TextView time, @NonNull ToolbarBinding toolbar, @NonNull View view1) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.date = date;
    this.img = img;
    this.now = now;
    this.status = status;
    this.statusBottomText = statusBottomText;
    this.statusText = statusText;
    this.time = time;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, but attachment is done by hand just below. This way the value
    // passed to bind is always the inflated root and never parent.
    View root = inflater.inflate(R.layout.activity_sign_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written, so if status and time are both absent, only status is
    // reported. findViewById checks the root itself and then all descendants, not only direct
    // children.
    missingId: {
      id = R.id.barrier;
      // findViewById is generic, so this assignment inserts a cast. A view with this id but of
      // another type throws ClassCastException instead of taking the missing-view path.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = rootView.findViewById(id);
      if (now == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusBottomText;
      TextView statusBottomText = rootView.findViewById(id);
      if (statusBottomText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own children are resolved by ToolbarBinding, which is called here before
      // view1 has been checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view1;
      // Kept as a plain View, so callers reach only View methods on view1 unless they cast.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new ActivitySignCarBinding((ConstraintLayout) rootView, barrier, date, img, now,
          status, statusBottomText, statusText, time, binding_toolbar, view1);
    }
    // getResourceName returns the package:type/entry form, so a missing date view gives a message
    // that ends in ":id/date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
