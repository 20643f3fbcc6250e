/*
 * Binds the item_work_state layout, whose root is a ConstraintLayout, and exposes its three
 * TextViews, the ShapeTextView dot and the two line views as final fields. inflate builds the tree
 * from the layout resource and passes it to bind. bind checks each of the six ids in turn and
 * creates the object only after all of them are found; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;

public final class ItemWorkStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvSailingsDot;

  @NonNull
  public final TextView tvSailingsName;

  @NonNull
  public final TextView tvSailingsTime;

  @NonNull
  public final TextView tvWorkState;

  /**
   * viewDownLine and viewUpLine are typed as plain View, so any widget under those ids is accepted
   * without a cast.
   */
  @NonNull
  public final View viewDownLine;

  @NonNull
  public final View viewUpLine;

  private ItemWorkStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvSailingsDot, @NonNull TextView tvSailingsName,
      @NonNull TextView tvSailingsTime, @NonNull TextView tvWorkState, @NonNull View viewDownLine,
      @NonNull View viewUpLine) {
    this.rootView = rootView;
    this.tvSailingsDot = tvSailingsDot;
    this.tvSailingsName = tvSailingsName;
    this.tvSailingsTime = tvSailingsTime;
    this.tvWorkState = tvWorkState;
    this.viewDownLine = viewDownLine;
    this.viewUpLine = viewUpLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand keeps the returned root
    // as the item itself; attachToRoot true would make inflate return the parent instead. Passing
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_work_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvSailingsDot;
      // If the view under tvSailingsDot exists but is not a ShapeTextView, this cast throws
      // ClassCastException and the missing-id path is never reached.
      ShapeTextView tvSailingsDot = (ShapeTextView) rootView.findViewById(id);
      if (tvSailingsDot == null) {
        break missingId;
      }

      id = R.id.tvSailingsName;
      TextView tvSailingsName = (TextView) rootView.findViewById(id);
      if (tvSailingsName == null) {
        break missingId;
      }

      id = R.id.tvSailingsTime;
      TextView tvSailingsTime = (TextView) rootView.findViewById(id);
      if (tvSailingsTime == null) {
        break missingId;
      }

      id = R.id.tvWorkState;
      TextView tvWorkState = (TextView) rootView.findViewById(id);
      if (tvWorkState == null) {
        break missingId;
      }

      id = R.id.viewDownLine;
      // There is no cast here, so only absence can fail this step.
      View viewDownLine = rootView.findViewById(id);
      if (viewDownLine == null) {
        break missingId;
      }

      id = R.id.viewUpLine;
      View viewUpLine = rootView.findViewById(id);
      if (viewUpLine == null) {
        break missingId;
      }

      return new ItemWorkStateBinding((ConstraintLayout) rootView, tvSailingsDot, tvSailingsName,
          tvSailingsTime, tvWorkState, viewDownLine, viewUpLine);
    }
    // id holds the first failing lookup. If both line views were missing, viewDownLine is
    // reported, because it is checked before viewUpLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
