/*
 * Maps the act_leave_and_appeal layout, rooted in a LinearLayout, onto fourteen typed view fields.
 * Construction always goes through bind, either directly on an existing root or through inflate,
 * which creates the layout first. bind resolves the ids one by one in a fixed order and returns an
 * instance only if none is missing. Otherwise it stops at the first gap and throws a
 * NullPointerException carrying that id's resource name. The fields are final, so an instance
 * refers to the same views for its whole life.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeEditText;
import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;

public final class ActLeaveAndAppealBinding implements ViewBinding {
  /**
   * Root handed to bind; private, with getRoot as its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLeaveDate;

  @NonNull
  public final ConstraintLayout clLeaveSailings;

  /**
   * Typed as ShapeEditText, so the view under this id must be that class or a subclass, or the
   * typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeEditText etLeaveReasonContent;

  @NonNull
  public final FrameLayout flCommit;

  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final TextView tvLeaveDate;

  @NonNull
  public final TextView tvLeaveDateContent;

  @NonNull
  public final TextView tvLeaveDateStar;

  @NonNull
  public final TextView tvLeaveReason;

  @NonNull
  public final TextView tvLeaveReasonCount;

  @NonNull
  public final TextView tvLeaveReasonStar;

  @NonNull
  public final TextView tvLeaveSailings;

  @NonNull
  public final TextView tvLeaveSailingsContent;

  @NonNull
  public final TextView tvLeaveSailingsStar;

  /**
   * Private constructor; bind is the only caller and passes views it has already checked for null.
   */
  private ActLeaveAndAppealBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLeaveDate, @NonNull ConstraintLayout clLeaveSailings,
      @NonNull ShapeEditText etLeaveReasonContent, @NonNull FrameLayout flCommit,
      @NonNull ShapeTextView tvCommit, @NonNull TextView tvLeaveDate,
      @NonNull TextView tvLeaveDateContent, @NonNull TextView tvLeaveDateStar,
      @NonNull TextView tvLeaveReason, @NonNull TextView tvLeaveReasonCount,
      @NonNull TextView tvLeaveReasonStar, @NonNull TextView tvLeaveSailings,
      @NonNull TextView tvLeaveSailingsContent, @NonNull TextView tvLeaveSailingsStar) {
    this.rootView = rootView;
    this.clLeaveDate = clLeaveDate;
    this.clLeaveSailings = clLeaveSailings;
    this.etLeaveReasonContent = etLeaveReasonContent;
    this.flCommit = flCommit;
    this.tvCommit = tvCommit;
    this.tvLeaveDate = tvLeaveDate;
    this.tvLeaveDateContent = tvLeaveDateContent;
    this.tvLeaveDateStar = tvLeaveDateStar;
    this.tvLeaveReason = tvLeaveReason;
    this.tvLeaveReasonCount = tvLeaveReasonCount;
    this.tvLeaveReasonStar = tvLeaveReasonStar;
    this.tvLeaveSailings = tvLeaveSailings;
    this.tvLeaveSailingsContent = tvLeaveSailingsContent;
    this.tvLeaveSailingsStar = tvLeaveSailingsStar;
  }

  /**
   * Returns the LinearLayout that bind received, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLeaveAndAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLeaveAndAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent is still passed for layout params.
    // Attachment, if requested, is done below with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_leave_and_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLeaveAndAppealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Worked case: if the first eight views exist but tvLeaveReason does not, id equals
    // R.id.tvLeaveReason at the break, and the remaining five lookups are skipped.
    missingId: {
      id = R.id.clLeaveDate;
      // findViewById searches rootView and all its descendants, returning null when no view
      // carries the id.
      ConstraintLayout clLeaveDate = rootView.findViewById(id);
      if (clLeaveDate == null) {
        break missingId;
      }

      id = R.id.clLeaveSailings;
      ConstraintLayout clLeaveSailings = rootView.findViewById(id);
      if (clLeaveSailings == null) {
        break missingId;
      }

      id = R.id.etLeaveReasonContent;
      ShapeEditText etLeaveReasonContent = rootView.findViewById(id);
      if (etLeaveReasonContent == null) {
        break missingId;
      }

      id = R.id.flCommit;
      FrameLayout flCommit = rootView.findViewById(id);
      if (flCommit == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      ShapeTextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvLeaveDate;
      TextView tvLeaveDate = rootView.findViewById(id);
      if (tvLeaveDate == null) {
        break missingId;
      }

      id = R.id.tvLeaveDateContent;
      TextView tvLeaveDateContent = rootView.findViewById(id);
      if (tvLeaveDateContent == null) {
        break missingId;
      }

      id = R.id.tvLeaveDateStar;
      TextView tvLeaveDateStar = rootView.findViewById(id);
      if (tvLeaveDateStar == null) {
        break missingId;
      }

      id = R.id.tvLeaveReason;
      TextView tvLeaveReason = rootView.findViewById(id);
      if (tvLeaveReason == null) {
        break missingId;
      }

      id = R.id.tvLeaveReasonCount;
      TextView tvLeaveReasonCount = rootView.findViewById(id);
      if (tvLeaveReasonCount == null) {
        break missingId;
      }

      id = R.id.tvLeaveReasonStar;
      TextView tvLeaveReasonStar = rootView.findViewById(id);
      if (tvLeaveReasonStar == null) {
        break missingId;
      }

      id = R.id.tvLeaveSailings;
      TextView tvLeaveSailings = rootView.findViewById(id);
      if (tvLeaveSailings == null) {
        break missingId;
      }

      id = R.id.tvLeaveSailingsContent;
      TextView tvLeaveSailingsContent = rootView.findViewById(id);
      if (tvLeaveSailingsContent == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, control reaches the return below and the block never falls
      // through to the throw.
      id = R.id.tvLeaveSailingsStar;
      TextView tvLeaveSailingsStar = rootView.findViewById(id);
      if (tvLeaveSailingsStar == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if this layout's root is not a
      // LinearLayout.
      return new ActLeaveAndAppealBinding((LinearLayout) rootView, clLeaveDate, clLeaveSailings,
          etLeaveReasonContent, flCommit, tvCommit, tvLeaveDate, tvLeaveDateContent,
          tvLeaveDateStar, tvLeaveReason, tvLeaveReasonCount, tvLeaveReasonStar, tvLeaveSailings,
          tvLeaveSailingsContent, tvLeaveSailingsStar);
    }
    // Reached only through a break, with id set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
