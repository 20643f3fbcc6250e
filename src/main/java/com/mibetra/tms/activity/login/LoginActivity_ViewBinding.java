/*
 * Binds LoginActivity's two input fields, two buttons and two hint labels from its window and
 * routes clicks on the get-code and login views to the activity's onClick. unbind clears the six
 * fields, detaches both listeners and may run only once.
 */
package com.mibetra.tms.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.ClearableEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The get-code view, kept so unbind can detach its listener.
   */
  private View view7f090232;

  /**
   * The login button view, kept for the same reason.
   */
  private View view7f090230;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", ClearableEditText.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", ClearableEditText.class);
    // This view serves as both a field and a click target. It is looked up once and cast to
    // TextView for the field, and the same view gets the listener; a wrong type throws an
    // exception naming the field.
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'login_get_code' and method 'onClick'");
    target.login_get_code = Utils.castView(view, R.id.login_get_code, "field 'login_get_code'", TextView.class);
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login_hint = Utils.findRequiredViewAsType(source, R.id.login_hint, "field 'login_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view7f090230 = view;
    // Both listeners call the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.protocol_hint = Utils.findRequiredViewAsType(source, R.id.protocol_hint, "field 'protocol_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_phone = null;
    target.login_code = null;
    target.login_get_code = null;
    target.login_hint = null;
    target.login = null;
    target.protocol_hint = null;

    view7f090232.setOnClickListener(null);
    view7f090232 = null;
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
  }
}
