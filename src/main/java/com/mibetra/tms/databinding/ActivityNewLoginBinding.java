/*
 * Binds the R.layout.activity_new_login layout: four ClearableEditText inputs, an ImageButton,
 * three nested ConstraintLayout containers and eight TextViews, all under a ConstraintLayout root.
 * Both inflate overloads build the view tree and end in bind. bind fetches all sixteen children by
 * id in field order and stops at the first one missing, throwing a NullPointerException that names
 * it. A successful bind returns an instance whose final fields all hold non-null views, so callers
 * can use any of them without checks.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.ClearableEditText;

public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText edtLoginCode;

  @NonNull
  public final ClearableEditText edtLoginPhoneByMsg;

  @NonNull
  public final ClearableEditText edtLoginPhoneByPwd;

  @NonNull
  public final ClearableEditText edtLoginPwd;

  @NonNull
  public final ImageButton imgLookPsw;

  /**
   * The three containers are ConstraintLayouts inside the root ConstraintLayout; since
   * findViewById searches the whole subtree, the views inside them are still found from the root.
   */
  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final ConstraintLayout inputPswContainer;

  @NonNull
  public final ConstraintLayout inputShortMsgContainer;

  @NonNull
  public final TextView tvLoginContent;

  @NonNull
  public final TextView tvLoginGetCode;

  @NonNull
  public final TextView tvLoginHintByPwd;

  @NonNull
  public final TextView tvLoginHintByShortMsg;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvLoginShortMsg;

  @NonNull
  public final TextView tvLoginSwitch;

  @NonNull
  public final TextView tvProtocolHint;

  /**
   * Only bind calls this, passing sixteen views in parameter order; eight of them share the
   * TextView type and four share ClearableEditText, so a swapped argument would compile and
   * silently bind the wrong view.
   */
  private ActivityNewLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText edtLoginCode, @NonNull ClearableEditText edtLoginPhoneByMsg,
      @NonNull ClearableEditText edtLoginPhoneByPwd, @NonNull ClearableEditText edtLoginPwd,
      @NonNull ImageButton imgLookPsw, @NonNull ConstraintLayout inputContainer,
      @NonNull ConstraintLayout inputPswContainer,
      @NonNull ConstraintLayout inputShortMsgContainer, @NonNull TextView tvLoginContent,
      @NonNull TextView tvLoginGetCode, @NonNull TextView tvLoginHintByPwd,
      @NonNull TextView tvLoginHintByShortMsg, @NonNull TextView tvLoginPwd,
      @NonNull TextView tvLoginShortMsg, @NonNull TextView tvLoginSwitch,
      @NonNull TextView tvProtocolHint) {
    this.rootView = rootView;
    this.edtLoginCode = edtLoginCode;
    this.edtLoginPhoneByMsg = edtLoginPhoneByMsg;
    this.edtLoginPhoneByPwd = edtLoginPhoneByPwd;
    this.edtLoginPwd = edtLoginPwd;
    this.imgLookPsw = imgLookPsw;
    this.inputContainer = inputContainer;
    this.inputPswContainer = inputPswContainer;
    this.inputShortMsgContainer = inputShortMsgContainer;
    this.tvLoginContent = tvLoginContent;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvLoginHintByPwd = tvLoginHintByPwd;
    this.tvLoginHintByShortMsg = tvLoginHintByShortMsg;
    this.tvLoginPwd = tvLoginPwd;
    this.tvLoginShortMsg = tvLoginShortMsg;
    this.tvLoginSwitch = tvLoginSwitch;
    this.tvProtocolHint = tvProtocolHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as passed to bind, so getRoot() and the child fields refer to one
    // tree.
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the caller must still add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView below, which
    // fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Every lookup sets id before searching, so when the block is left early id names the failed
    // view; with both imgLookPsw and tvProtocolHint absent, imgLookPsw is reported because it is
    // checked first.
    missingId: {
      id = R.id.edt_login_code;
      ClearableEditText edtLoginCode = (ClearableEditText) rootView.findViewById(id);
      if (edtLoginCode == null) {
        break missingId;
      }

      id = R.id.edt_login_phone_by_msg;
      ClearableEditText edtLoginPhoneByMsg = (ClearableEditText) rootView.findViewById(id);
      if (edtLoginPhoneByMsg == null) {
        break missingId;
      }

      id = R.id.edt_login_phone_by_pwd;
      ClearableEditText edtLoginPhoneByPwd = (ClearableEditText) rootView.findViewById(id);
      if (edtLoginPhoneByPwd == null) {
        break missingId;
      }

      id = R.id.edt_login_pwd;
      ClearableEditText edtLoginPwd = (ClearableEditText) rootView.findViewById(id);
      if (edtLoginPwd == null) {
        break missingId;
      }

      id = R.id.imgLookPsw;
      // Each result is cast to the field's type; if a view with this id exists but is not an
      // ImageButton, ClassCastException is thrown instead of the missing-view error.
      ImageButton imgLookPsw = (ImageButton) rootView.findViewById(id);
      if (imgLookPsw == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      // A container bound here is a different object from the root, so the cast below on rootView
      // does not depend on these lookups.
      ConstraintLayout inputContainer = (ConstraintLayout) rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputPswContainer;
      ConstraintLayout inputPswContainer = (ConstraintLayout) rootView.findViewById(id);
      if (inputPswContainer == null) {
        break missingId;
      }

      id = R.id.inputShortMsgContainer;
      ConstraintLayout inputShortMsgContainer = (ConstraintLayout) rootView.findViewById(id);
      if (inputShortMsgContainer == null) {
        break missingId;
      }

      id = R.id.tvLoginContent;
      TextView tvLoginContent = (TextView) rootView.findViewById(id);
      if (tvLoginContent == null) {
        break missingId;
      }

      id = R.id.tvLoginGetCode;
      TextView tvLoginGetCode = (TextView) rootView.findViewById(id);
      if (tvLoginGetCode == null) {
        break missingId;
      }

      id = R.id.tvLoginHintByPwd;
      TextView tvLoginHintByPwd = (TextView) rootView.findViewById(id);
      if (tvLoginHintByPwd == null) {
        break missingId;
      }

      id = R.id.tvLoginHintByShortMsg;
      TextView tvLoginHintByShortMsg = (TextView) rootView.findViewById(id);
      if (tvLoginHintByShortMsg == null) {
        break missingId;
      }

      id = R.id.tvLoginPwd;
      TextView tvLoginPwd = (TextView) rootView.findViewById(id);
      if (tvLoginPwd == null) {
        break missingId;
      }

      id = R.id.tvLoginShortMsg;
      TextView tvLoginShortMsg = (TextView) rootView.findViewById(id);
      if (tvLoginShortMsg == null) {
        break missingId;
      }

      id = R.id.tvLoginSwitch;
      TextView tvLoginSwitch = (TextView) rootView.findViewById(id);
      if (tvLoginSwitch == null) {
        break missingId;
      }

      id = R.id.tvProtocolHint;
      TextView tvProtocolHint = (TextView) rootView.findViewById(id);
      if (tvProtocolHint == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityNewLoginBinding((ConstraintLayout) rootView, edtLoginCode,
          edtLoginPhoneByMsg, edtLoginPhoneByPwd, edtLoginPwd, imgLookPsw, inputContainer,
          inputPswContainer, inputShortMsgContainer, tvLoginContent, tvLoginGetCode,
          tvLoginHintByPwd, tvLoginHintByShortMsg, tvLoginPwd, tvLoginShortMsg, tvLoginSwitch,
          tvProtocolHint);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvLoginSwitch produces
    // a message ending in id/tvLoginSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind rather than returning a partial binding, so no field can ever be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
