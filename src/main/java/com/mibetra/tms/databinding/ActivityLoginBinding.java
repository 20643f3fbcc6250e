/*
 * Binds the R.layout.activity_login layout: two ClearableEditText inputs and five TextViews, held
 * under a ConstraintLayout root. Callers get an instance from inflate, which builds the tree and
 * hands its root to bind, or from bind on a tree inflated elsewhere. bind checks all seven
 * children before constructing anything, so a returned binding always has every field set. The
 * fields are final and the constructor private, so the view references cannot change after bind
 * returns.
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

import com.mibetra.tms.R;
import com.mibetra.tms.widget.ClearableEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView login;

  @NonNull
  public final ClearableEditText loginCode;

  @NonNull
  public final TextView loginGetCode;

  @NonNull
  public final TextView loginHint;

  @NonNull
  public final ClearableEditText loginPhone;

  @NonNull
  public final TextView protocolHint;

  @NonNull
  public final TextView tvLoginContent;

  /**
   * Only bind calls this, and it passes the views in the same order as the parameters; several
   * share the TextView type, so a swapped argument would still compile and bind the wrong view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView login,
      @NonNull ClearableEditText loginCode, @NonNull TextView loginGetCode,
      @NonNull TextView loginHint, @NonNull ClearableEditText loginPhone,
      @NonNull TextView protocolHint, @NonNull TextView tvLoginContent) {
    this.rootView = rootView;
    this.login = login;
    this.loginCode = loginCode;
    this.loginGetCode = loginGetCode;
    this.loginHint = loginHint;
    this.loginPhone = loginPhone;
    this.protocolHint = protocolHint;
    this.tvLoginContent = tvLoginContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach; the caller is responsible
   * for placing getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; attaching is done only by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run in field order, and the block is left on the first null, so only one missing id
    // is ever reported even if several are absent.
    missingId: {
      id = R.id.login;
      TextView login = (TextView) rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_code;
      ClearableEditText loginCode = (ClearableEditText) rootView.findViewById(id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.login_get_code;
      TextView loginGetCode = (TextView) rootView.findViewById(id);
      if (loginGetCode == null) {
        break missingId;
      }

      id = R.id.login_hint;
      TextView loginHint = (TextView) rootView.findViewById(id);
      if (loginHint == null) {
        break missingId;
      }

      id = R.id.login_phone;
      ClearableEditText loginPhone = (ClearableEditText) rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.protocol_hint;
      TextView protocolHint = (TextView) rootView.findViewById(id);
      if (protocolHint == null) {
        break missingId;
      }

      id = R.id.tv_login_content;
      TextView tvLoginContent = (TextView) rootView.findViewById(id);
      if (tvLoginContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all children were found; a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, login, loginCode, loginGetCode,
          loginHint, loginPhone, protocolHint, tvLoginContent);
    }
    // getResourceName returns the full package:type/entry name, so a missing login_code gives a
    // message ending in id/login_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
