/*
 * Ties the act_sign_in layout to typed references to eleven of its views plus its RelativeLayout
 * root. Both inflate overloads end in bind, and callers that already hold an inflated root can
 * call bind directly. bind looks each view up by ID and builds the binding only when every one is
 * present. Every field is final and is set once in the private constructor, which only bind calls,
 * so a binding object always holds a full set of non-null views.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ActSignInBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCanSignIn;

  @NonNull
  public final LinearLayout llCanNotSignIn;

  @NonNull
  public final LinearLayout llSignInBtn;

  @NonNull
  public final LinearLayout llSignInDate;

  @NonNull
  public final RecyclerView rvSailingsList;

  @NonNull
  public final TextView tvSailingsInfo;

  @NonNull
  public final TextView tvSignInDate;

  @NonNull
  public final TextView tvSignInLate;

  @NonNull
  public final TextView tvSignInRule;

  @NonNull
  public final TextView tvSignInText;

  @NonNull
  public final TextView tvSignInTime;

  private ActSignInBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flCanSignIn,
      @NonNull LinearLayout llCanNotSignIn, @NonNull LinearLayout llSignInBtn,
      @NonNull LinearLayout llSignInDate, @NonNull RecyclerView rvSailingsList,
      @NonNull TextView tvSailingsInfo, @NonNull TextView tvSignInDate,
      @NonNull TextView tvSignInLate, @NonNull TextView tvSignInRule, @NonNull TextView tvSignInText,
      @NonNull TextView tvSignInTime) {
    this.rootView = rootView;
    this.flCanSignIn = flCanSignIn;
    this.llCanNotSignIn = llCanNotSignIn;
    this.llSignInBtn = llSignInBtn;
    this.llSignInDate = llSignInDate;
    this.rvSailingsList = rvSailingsList;
    this.tvSailingsInfo = tvSailingsInfo;
    this.tvSignInDate = tvSignInDate;
    this.tvSignInLate = tvSignInLate;
    this.tvSignInRule = tvSignInRule;
    this.tvSignInText = tvSignInText;
    this.tvSignInTime = tvSignInTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from that parent without adding it; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.act_sign_in, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignInBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      // IDs are checked in this fixed order, and the first missing one is the one reported; for
      // example, if both llSignInBtn and tvSignInTime are absent, the error names llSignInBtn.
      id = R.id.flCanSignIn;
      FrameLayout flCanSignIn = rootView.findViewById(id);
      if (flCanSignIn == null) {
        break missingId;
      }

      id = R.id.llCanNotSignIn;
      LinearLayout llCanNotSignIn = rootView.findViewById(id);
      if (llCanNotSignIn == null) {
        break missingId;
      }

      id = R.id.llSignInBtn;
      LinearLayout llSignInBtn = rootView.findViewById(id);
      if (llSignInBtn == null) {
        break missingId;
      }

      id = R.id.llSignInDate;
      LinearLayout llSignInDate = rootView.findViewById(id);
      if (llSignInDate == null) {
        break missingId;
      }

      id = R.id.rvSailingsList;
      RecyclerView rvSailingsList = rootView.findViewById(id);
      if (rvSailingsList == null) {
        break missingId;
      }

      id = R.id.tvSailingsInfo;
      TextView tvSailingsInfo = rootView.findViewById(id);
      if (tvSailingsInfo == null) {
        break missingId;
      }

      id = R.id.tvSignInDate;
      TextView tvSignInDate = rootView.findViewById(id);
      if (tvSignInDate == null) {
        break missingId;
      }

      id = R.id.tvSignInLate;
      TextView tvSignInLate = rootView.findViewById(id);
      if (tvSignInLate == null) {
        break missingId;
      }

      id = R.id.tvSignInRule;
      TextView tvSignInRule = rootView.findViewById(id);
      if (tvSignInRule == null) {
        break missingId;
      }

      id = R.id.tvSignInText;
      TextView tvSignInText = rootView.findViewById(id);
      if (tvSignInText == null) {
        break missingId;
      }

      id = R.id.tvSignInTime;
      TextView tvSignInTime = rootView.findViewById(id);
      if (tvSignInTime == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout; any other root type throws ClassCastException
      // here, after every child lookup has succeeded.
      return new ActSignInBinding((RelativeLayout) rootView, flCanSignIn, llCanNotSignIn,
          llSignInBtn, llSignInDate, rvSailingsList, tvSailingsInfo, tvSignInDate, tvSignInLate,
          tvSignInRule, tvSignInText, tvSignInTime);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null, and getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
