/*
 * Runs phone-number login with an SMS code. Text changes in either field enable the login button
 * only when both fields are non-empty. The get-code button checks the phone and the network before
 * asking LoginImp for an SMS, and the login button starts a text animation and calls
 * LoginImp.login. LoginImp answers through the four LoginCallback methods, which stop the
 * animation, show hints, and start or reset the 60-second resend countdown. On success they also
 * store the user and open the main screen. isLogin, the Timer and the CountDownTimer are shared by
 * the click handler, the callbacks and onDestroy.
 */
package com.mibetra.tms.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.LocationService;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.bean.login.User;
import com.mibetra.tms.core.App;
import com.mibetra.tms.interfaceImp.login.LoginImp;
import com.mibetra.tms.utils.KeyboardUtils;
import com.mibetra.tms.utils.NetUtils;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.utils.UserUtils;
import com.mibetra.tms.widget.ClearableEditText;
import com.mibetra.tms.widget.ProtocolDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity implements LoginImp.LoginCallback {

    @BindView(R.id.login_phone)
    ClearableEditText login_phone;
    @BindView(R.id.login_code)
    ClearableEditText login_code;
    @BindView(R.id.login_get_code)
    TextView login_get_code;
    @BindView(R.id.login_hint)
    TextView login_hint;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.protocol_hint)
    TextView protocol_hint;

    private CountDownTimer countDownTimer = null;
    /**
     * 60,000 ms, the length of the SMS resend countdown.
     */
    private long delayTime = 1000 * 60;
    /**
     * True from loadingAnim until stopAnim. While it is set, taps on the login button are ignored,
     * so only one login request is in flight.
     */
    public boolean isLogin = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Runs after binding because it registers on the bound fields. The countdown is created
        // here so the SMS callbacks find it non-null until onDestroy.
        initListener();
        initDownTimer();
        stopService(new Intent(this, LocationService.class));
    }

    
    public void initListener() {
        login_phone.addTextChangedListener(textWatcher);
        login_code.addTextChangedListener(textWatcher);
        protocol_hint.setText(ProtocolDialog.checkAutoLink(this, "《服务协议》和《隐私政策》"));
        protocol_hint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads both fields rather than only the changed one, so editing either field
            // re-evaluates the button.
            setLoginBtnDrawable(login_phone.getText().toString(), login_code.getText().toString());

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

   
    public void setLoginBtnDrawable(String phone, String code) {
        // Tests the raw text, so a field holding only spaces counts as filled and enables the
        // button, while the click handler works on trimmed text.
        if ((TextUtils.isEmpty(phone)) || (TextUtils.isEmpty(code))) {
            login.setEnabled(false);
        } else {
            login.setEnabled(true);
        }
    }

    @OnClick({R.id.login_get_code, R.id.login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_get_code:
                // The checks run in order: empty phone, then network, then phone format. A code is
                // requested only when all three pass, with this activity as the callback.
                if (StringUtils.isEmpty(login_phone.getText().toString().trim())) {
                    showHint(getResources().getString(R.string.input_phone_number));
                } else {
                    login_hint.setText("");
                    if (NetUtils.isNetworkConnected(this)) {
                        if (StringUtils.isPhone(login_phone.getText().toString().trim())) {
                            LoginImp.getSms(this, login_phone.getText().toString().trim(), this);
                        } else {
                            showHint(getResources().getString(R.string.phone_number_invalid_input_again));
                        }
                    } else {
                        showHint(getResources().getString(R.string.network_error));
                    }
                }
                break;

            case R.id.login:
                if (!isLogin) {
                    // Only the phone format is checked here. The code is sent trimmed, relying on
                    // the button being enabled only when both fields have text.
                    if (!StringUtils.isPhone(login_phone.getText().toString().trim())) {
                        showHint(getResources().getString(R.string.phone_number_invalid_input_again));
                    } else {
                        login_hint.setText("");
                        loadingAnim();
                        LoginImp.login(this, login_phone.getText().toString().trim(), login_code.getText().toString().trim(), this);
                    }
                }
                break;
        }
    }

    //开启验证码
    private void initDownTimer() {
        countDownTimer = new CountDownTimer(delayTime, 1000) {
            //millisUntilFinished 倒计时时间 onTick 每1000毫秒 即1秒执行一次 代码
            @Override
            public void onTick(long millisUntilFinished) {
                login_get_code.setClickable(false);
                // Integer division truncates, so with 59,400 ms left the button shows "59s". It
                // stays unclickable until onFinish.
                login_get_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                login_get_code.setClickable(true);
                login_get_code.setText(R.string.get_sms);
            }
        };
    }

    Timer timer = null;
    int animFrame = 0;

    //登录执行动画
    public void loadingAnim() {
        isLogin = true;
        // After 100 ms and then every 300 ms, the text steps through wait_1, wait_2 and wait_3,
        // then animFrame resets to 0 and the cycle repeats.
        animFrame = 0;
        timer = new Timer();
        // The TimerTask runs on the Timer's own thread, so each text change is posted to the UI
        // thread.
        TimerTask task = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {// UI thread
                    @Override
                    public void run() {
                        animFrame++;
                        if (animFrame == 1) {
                            login.setText(R.string.logining_wait_1);
                        } else if (animFrame == 2) {
                            login.setText(R.string.logining_wait_2);
                        } else {
                            login.setText(R.string.logining_wait_3);
                            animFrame = 0;
                        }
                    }
                });
            }
        };
        timer.schedule(task, 100, 300);
    }

    //停止动画
    public void stopAnim() {
        isLogin = false;
        // The null check lets the failure callback call this even when no animation is running.
        // The button text returns to the login label either way.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        login.setText(R.string.login);
    }


    //显示提示
    public void showHint(String message) {
        login_hint.setText(message);
    }


    @Override
    public void loginSuccess(User user) {
        // On success the steps run in order: stop the animation, close the keyboard, save the
        // user, register a push alias, open MainActivity, then finish so back does not return to
        // login. The alias is the token read from App's user info, under alias type "token", and
        // its callback ignores the result.
        stopAnim();
        //关闭键盘
        KeyboardUtils.closeSoftKeyboard(this);
        //保存用户信息
        UserUtils.saveUserinfo(this, user);
        //登录成功后把别名传给友盟
        PushAgent.getInstance(this).addAlias(App.get().getUserInfo().token, "token", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
            }
        });

        //启动主页
        lanuch(this, MainActivity.class, null);
        //关闭登录页
        finish();
    }

    @Override
    public void loginFailed(Throwable e) {
        stopAnim();
        // The exception message is shown as is; a null message leaves the hint empty.
        showHint(e.getMessage());
    }

    @Override
    public void getSmsSuccess() {
        showHint(getResources().getString(R.string.send_sms_success));
        // Starts the resend lockout from the full 60 seconds.
        countDownTimer.start();
    }

    @Override
    public void getSmsFailed(Throwable e) {
        // Calls onFinish directly to restore the get-code label and clickability without running
        // the countdown.
        countDownTimer.onFinish();
        showHint(e.getMessage());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops them from updating views of the destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }


}
