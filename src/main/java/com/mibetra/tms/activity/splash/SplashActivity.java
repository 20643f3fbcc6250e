/*
 * Shows the splash layout and, depending on the stored protocol flag, either asks the user to
 * accept the service and privacy terms or moves straight on. Accepting stores the agreement,
 * initialises PrivacyComplianceManger and continues. Declining closes the screen. Continuing opens
 * MainActivity or NewLoginActivity according to App's login state, then finishes the splash.
 */
package com.mibetra.tms.activity.splash;

import android.os.Bundle;
import android.view.KeyEvent;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.activity.login.NewLoginActivity;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.PrivacyComplianceManger;
import com.mibetra.tms.utils.SophixHelper;
import com.mibetra.tms.utils.UserUtils;
import com.mibetra.tms.widget.ProtocolDialog;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        showProtocolDialog();
    }

    public void showProtocolDialog() {
        if (UserUtils.getShowProtocol()) {
            // The dialog offers an agree action and a disagree-and-exit action. It is made
            // non-cancelable below, so the user must choose one of them.
            ProtocolDialog protocolDialog = new ProtocolDialog(this, "服务协议和隐私政策", "       请您务必审慎阅读，充分理解“隐私政策”各条款，在您使用拍照、定位等服务时，我们需要获取你设备的相机权限、相册权限、位置权限等信息\n" +
                    "        您可以在相关页面访问、修改、删除您的个人信息或管理您的授权\n" +
                    "您可通过阅读完整的《服务协议》和《隐私政策》来了解详细信息", "同意", "不同意并退出");
            protocolDialog.setCallback(new ProtocolDialog.ProtocolCallBack() {
                @Override
                public void onPositive() {
                    //"0"表示同意
                    UserUtils.saveShowProtocol(SplashActivity.this, "0");
                    // Runs only after consent is stored and before startAction, so its setup is
                    // done before the next screen opens.
                    PrivacyComplianceManger.INSTANCE.init();
                    protocolDialog.dismiss();
                    startAction();
                }

                @Override
                public void onNagative() {
                    // Declining finishes the activity without calling startAction, so no further
                    // screen opens.
                    protocolDialog.dismiss();
                    finish();
                }
            });
            protocolDialog.show();
            protocolDialog.setCanceledOnTouchOutside(false);
            protocolDialog.setCancelable(false);
        }else {
            startAction();
        }
    }

    private void startAction(){
        SophixHelper.activatingPatchLoadLogic();//激活patch
        if (App.get().isLogin()) {
            lanuch(this, MainActivity.class, null);
        } else {
            lanuch(this, NewLoginActivity.class, null);
        }
        // The splash finishes after starting the next screen, so going back from that screen does
        // not return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the splash is showing; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
