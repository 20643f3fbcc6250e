/*
 * Runs the login screen, where the user signs in either with a phone number and SMS code or with a
 * phone number and password, and a Rotate3D flip switches between the two input panels. Click
 * handlers check the input, start a text loading animation driven by a Timer, and call LoginImp,
 * which answers through the LoginCallback methods at the end of the class. The flag isSmsCodeMode
 * picks which button, hint and fields every helper works on, and isLogin stays true from
 * loadingAnim until stopAnim so that repeat taps and mode switches are ignored meanwhile. After a
 * successful login the user is saved and MainActivity replaces this screen.
 */
package com.mibetra.tms.activity.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.widget.EditText
import android.widget.TextView
import com.mibetra.tms.R
import com.mibetra.tms.activity.LocationService
import com.mibetra.tms.activity.MainActivity
import com.mibetra.tms.activity.base.BaseActivity
import com.mibetra.tms.bean.login.User
import com.mibetra.tms.core.App
import com.mibetra.tms.databinding.ActivityNewLoginBinding
import com.mibetra.tms.interfaceImp.login.LoginImp
import com.mibetra.tms.utils.EasterEggManager
import com.mibetra.tms.utils.KeyboardUtils
import com.mibetra.tms.utils.NetUtils
import com.mibetra.tms.utils.StringUtils
import com.mibetra.tms.utils.UserUtils
import com.mibetra.tms.widget.ClearableEditText
import com.mibetra.tms.widget.ProtocolDialog
import com.mibetra.tms.widget.rotate3d.Rotate3D
import com.umeng.message.PushAgent
import java.util.Timer
import java.util.TimerTask

/**
 * 新的登录界面
 * 3D 旋转切换登录方式
 */
class NewLoginActivity : BaseActivity(), LoginImp.LoginCallback {

    /**
     * Created once in initDownTimer and started only after an SMS code has been sent, so it paces
     * the resend button.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * A new Timer is made for each login attempt, and stopAnim and onDestroy cancel it.
     */
    private var timer: Timer? = null
    /**
     * Runs 1, 2, 3 across ticks and is set back to 0 after frame 3, so the button text loops
     * through three loading strings.
     */
    private var animFrame = 0
    private var anim: Rotate3D? = null

    /**
     * Set true by loadingAnim and false by stopAnim; the login buttons and the mode switch check
     * it.
     */
    private var isLogin = false
    /**
     * 1000 * 60 = 60000 ms, so the resend countdown lasts 60 seconds of one-second ticks.
     */
    private val delayTime: Long = 1000 * 60
    /**
     * Starts true, matching the SMS container bound as the positive view below.
     */
    private var isSmsCodeMode: Boolean = true

    lateinit var bind: ActivityNewLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind = ActivityNewLoginBinding.inflate(layoutInflater)
        setContentView(bind.root)

        anim = Rotate3D.Builder(this)
            .bindParentView(bind.inputContainer)
            .bindPositiveView(bind.inputShortMsgContainer)
            .bindNegativeView(bind.inputPswContainer)
            .create()

        initView()
        // Only builds the countdown; nothing counts until getSmsSuccess calls start().
        initDownTimer()
        // 结束定位服务
        stopService(Intent(this, LocationService::class.java))
    }

    override fun initView() {
        // 内容标题 添加热更新的彩蛋
        bind.tvLoginContent.let {
            EasterEggManager.initHotfixEgg(it)
        }
        // All four fields share one watcher, so a change in any of them recomputes the enabled
        // state of the current mode's login button.
        bind.edtLoginPhoneByMsg.addTextChangedListener(textWatcher)
        bind.edtLoginCode.addTextChangedListener(textWatcher)
        bind.edtLoginPhoneByPwd.addTextChangedListener(textWatcher)
        bind.edtLoginPwd.addTextChangedListener(textWatcher)

        bind.tvProtocolHint.text =
            ProtocolDialog.checkAutoLink(this, "《服务协议》和《隐私政策》")
        bind.tvProtocolHint.movementMethod =
            LinkMovementMethod.getInstance()

        bind.tvLoginSwitch.setOnClickListener {
            // Switching is blocked while a login is running, because the loading animation writes
            // to whichever button isSmsCodeMode selects at each tick.
            if (isLogin) return@setOnClickListener
            anim?.transform()
            // The check runs after transform(), so isOpen() shows the panel now visible; when it
            // is true the password panel is up, and the label then offers the other mode.
            if (anim!!.isOpen()) {
                isSmsCodeMode = false
                bind.tvLoginSwitch.text = "手机验证码登录"
            } else {
                isSmsCodeMode = true
                bind.tvLoginSwitch.text = "密码登录"
            }
        }

        //获取验证码
        bind.tvLoginGetCode.setOnClickListener {
            val phone = bind.edtLoginPhoneByMsg.getText().toString().trim()
            if (phone.isEmpty()) {
                showHint(resources.getString(R.string.input_phone_number))
                return@setOnClickListener
            }
            // Clears any old hint before the request so a result message is not mixed with a stale
            // one.
            bind.tvLoginHintByShortMsg.text = ""
            if (NetUtils.isNetworkConnected(this@NewLoginActivity)) {
                if (StringUtils.isPhone(phone)) {
                    // The answer comes back asynchronously through getSmsSuccess or getSmsFailed.
                    LoginImp.getSms(this@NewLoginActivity, phone, this)
                } else {
                    showHint(resources.getString(R.string.phone_number_invalid_input_again))
                }
            } else {
                showHint(resources.getString(R.string.network_error))
            }
        }

        //短信登录
        bind.tvLoginShortMsg.setOnClickListener {
            if (isLogin) return@setOnClickListener
            val phone = bind.edtLoginPhoneByMsg.text.toString().trim()
            val code = bind.edtLoginCode.text.toString().trim()
            // Only the phone is validated here; the code field is checked only through the
            // button's enabled state set by setLoginBtnDrawable.
            if (!StringUtils.isPhone(phone)) {
                showHint(resources.getString(R.string.phone_number_invalid_input_again))
                return@setOnClickListener
            }
            bind.tvLoginHintByShortMsg.text = ""
            // isLogin is set before the request goes out, so a second tap is dropped until
            // loginSuccess or loginFailed calls stopAnim.
            loadingAnim()
            // 短信登录
            LoginImp.login(this@NewLoginActivity, phone, code, this@NewLoginActivity)
        }

        //密码登录
        bind.tvLoginPwd.setOnClickListener {
            if (isLogin) return@setOnClickListener
            val phone = bind.edtLoginPhoneByPwd.text.toString().trim()
            val pwd = bind.edtLoginPwd.text.toString().trim()
            if (!StringUtils.isPhone(phone)) {
                showHint(resources.getString(R.string.phone_number_invalid_input_again))
                return@setOnClickListener
            }
            if (pwd.isEmpty()) {
                showHint(resources.getString(R.string.pwd_empty_error))
                return@setOnClickListener
            }
            bind.tvLoginHintByPwd.text = ""
            loadingAnim()
            // 密码登录
            LoginImp.loginByPwd(this@NewLoginActivity, phone, pwd, this@NewLoginActivity)
        }

        bind.imgLookPsw.setOnClickListener {
            showOrHide(bind.edtLoginPwd)
        }

    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            setLoginBtnDrawable()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun showOrHide(etPassword: EditText) {
        // Changing inputType moves the cursor, so its position is saved here and restored at the
        // end.
        val pos = etPassword.selectionStart//获取光标所在位置
        // Compares against the exact combined value TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
        // (0x01 | 0x80 = 0x81), so any other type, including the visible-password one, counts as
        // shown and the next tap hides the text.
        if (etPassword.inputType != InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {//当前非密文状态--设置为隐藏的密码
            etPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            bind.imgLookPsw.setImageResource(R.mipmap.eye_default)
        } else {//当前为密文状态--显示明文 要一起写才能起作用 InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            etPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            bind.imgLookPsw.setImageResource(R.mipmap.eye_pressed)
        }
        etPassword.setSelection(pos)//设置光标的位置
    }

    /**
     * Called from both login callbacks; it ends the loading state and restores the login labels.
     */
    fun stopAnim() {
        isLogin = false
        // cancel() stops further ticks and purge() drops the cancelled task from the timer's
        // queue.
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
        }
        // Both buttons are reset because either one may have been animating, depending on
        // isSmsCodeMode.
        findViewById<TextView>(R.id.tvLoginPwd).setText(R.string.login)
        findViewById<TextView>(R.id.tvLoginShortMsg).setText(R.string.login)
    }

    private fun loadingAnim() {
        isLogin = true
        // Resetting animFrame makes each animation start from the first frame.
        animFrame = 0
        // The task runs on the Timer's own thread, so each frame goes through runOnUiThread
        // because views may only change on the main thread.
        timer = Timer()
        //实现对每隔0.3秒钟，执行一次闪动效果。
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                // 使用runOnUiThread调用主线程
                runOnUiThread {
                    // Increments first, so a counter of 0 shows frame 1.
                    if (++animFrame == 1) {
                        if (isSmsCodeMode) {
                            bind.tvLoginShortMsg.setText(R.string.logining_wait_1)
                        } else {
                            bind.tvLoginPwd.setText(R.string.logining_wait_1)
                        }
                    } else if (animFrame == 2) {
                        if (isSmsCodeMode) {
                            bind.tvLoginShortMsg.setText(R.string.logining_wait_2)
                        } else {
                            bind.tvLoginPwd.setText(R.string.logining_wait_2)
                        }
                    } else {
                        if (isSmsCodeMode) {
                            bind.tvLoginShortMsg.setText(R.string.logining_wait_3)
                        } else {
                            bind.tvLoginPwd.setText(R.string.logining_wait_3)
                        }
                        animFrame = 0
                    }
                }
            }
        }, 100, 300)
    }

    /**
     * Hints go to the label under the visible panel, chosen by isSmsCodeMode.
     */
    private fun showHint(hintString: String) {
        if (isSmsCodeMode) {
            bind.tvLoginHintByShortMsg.text = hintString
        } else {
            bind.tvLoginHintByPwd.text = hintString
        }
    }

    //初始化倒计时
    private fun initDownTimer() {
        // Ticks every 1000 ms; the integer division drops the remainder, so 59999 ms left shows
        // "59s".
        countDownTimer = object : CountDownTimer(delayTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.tvLoginGetCode).let {
                    // Leaving it unclickable for the whole countdown stops a new code request
                    // before the 60 seconds end.
                    it.isClickable = false
                    it.text = (millisUntilFinished / 1000).toString() + "s"
                }
            }

            // Also called directly from getSmsFailed to give back the button without any countdown
            // having run.
            override fun onFinish() {
                findViewById<TextView>(R.id.tvLoginGetCode).let {
                    it.isClickable = true
                    it.setText(R.string.get_sms)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both timers are cancelled so no pending tick writes to the views of a destroyed
        // activity.
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
        }
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }


    /**
     * Reads only the current mode's two fields and enables its button only when both are
     * non-empty, for example a phone with an empty code leaves the SMS button disabled.
     */
    private fun setLoginBtnDrawable() {
        if (isSmsCodeMode) {
            val phone = findViewById<ClearableEditText>(R.id.edt_login_phone_by_msg).text.toString()
            val code = findViewById<ClearableEditText>(R.id.edt_login_code).text.toString()
            findViewById<TextView>(R.id.tvLoginShortMsg).isEnabled =
                phone.isNotEmpty() && code.isNotEmpty()
        } else {
            val phone = findViewById<ClearableEditText>(R.id.edt_login_phone_by_pwd).text.toString()
            val pwd = findViewById<ClearableEditText>(R.id.edt_login_pwd).text.toString()
            findViewById<TextView>(R.id.tvLoginPwd).isEnabled =
                phone.isNotEmpty() && pwd.isNotEmpty()
        }
    }

    override fun loginSuccess(user: User) {
        // The animation stops first so the labels are reset before the screen changes.
        stopAnim()
        KeyboardUtils.closeSoftKeyboard(this)
        UserUtils.saveUserinfo(this, user)
        // 友盟推送 set token
        PushAgent.getInstance(this).addAlias(App.get().getUserInfo().token, "token") { isSuccess, message -> }
        BaseActivity.lanuch(this, MainActivity::class.java, null)
        // finish() takes the login screen off the back stack, so pressing back from MainActivity
        // does not return here.
        finish()
    }

    override fun loginFailed(throwable: Throwable) {
        stopAnim()
        // A null or empty exception message falls back to the fixed failure text.
        showHint(
            if (throwable.message.isNullOrEmpty()) {
                "登录失败"
            } else {
                throwable.message!!
            }
        )
    }

    override fun getSmsSuccess() {
        showHint(resources.getString(R.string.send_sms_success))
        // The countdown starts only when sending succeeded, so a failed request never locks the
        // button.
        countDownTimer?.start()
    }

    override fun getSmsFailed(throwable: Throwable) {
        countDownTimer?.onFinish()
        showHint(
            if (throwable.message.isNullOrEmpty()) {
                "获取验证码失败"
            } else {
                throwable.message!!
            }
        )
    }

}
