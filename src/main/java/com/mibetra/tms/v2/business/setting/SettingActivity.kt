/*
 * Shows a settings screen whose view binding is created on first use and passed to the base class
 * through getCentreVB. bindData sets the two switches from values stored by UserUtils and fills in
 * the version row. init attaches click handlers: one checks for updates, two save the switch
 * states, two open web pages, and one starts logout. Logout asks for confirmation in a HintDialog,
 * then clears the stored user data and token and opens the login screen in a new task.
 */
package com.mibetra.tms.v2.business.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.jalnedor.app.arc.utils.ext.lazyOnUI
import com.mj.common.ui.activity.TitleAndLoadingActivity
import com.mj.common.utils.setOnShakeLessClickListener
import com.mibetra.tms.R
import com.mibetra.tms.activity.login.NewLoginActivity
import com.mibetra.tms.activity.login.WebActivity
import com.mibetra.tms.core.App
import com.mibetra.tms.databinding.ActSettingBinding
import com.mibetra.tms.utils.ToastUtil
import com.mibetra.tms.utils.UpdateManager
import com.mibetra.tms.utils.UserUtils
import com.mibetra.tms.utils.Utils
import com.mibetra.tms.utils.VersionUtils
import com.mibetra.tms.widget.dialog.HintDialog

/**
 * @desc：setting
 */
class SettingActivity : TitleAndLoadingActivity() {

    companion object {
        @JvmStatic
        fun enter(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first access; getCentreVB, bindData and init all use this same binding.
     */
    private val vb: ActSettingBinding by lazyAtomic { ActSettingBinding.inflate(layoutInflater) }

    /**
     * Created only on the first tap of the check-update row; the lambda shows a toast asking the
     * user to enable storage permission.
     */
    private val updateManager: UpdateManager by lazyOnUI {
        UpdateManager(this, true) {
            ToastUtil.show("为了正常更新APP，请去手机设置中开启读取存储权限")
        }
    }

    override fun getCentreVB(): ViewBinding = vb

    override fun bindData() {
        vb.swNotification.isChecked = UserUtils.getNotificationSwitch()
        vb.swPersonalize.isChecked = UserUtils.getPersonalizeSwitch()
        setVersionInfo()
    }

    override fun init(savedInstanceState: Bundle?) {
        vb.llCheckUpdate.setOnShakeLessClickListener {
            updateManager.checkVersionInfo()
        }
        // A switch flips its checked state before its click listener runs, so this saves the state
        // the user now sees.
        vb.swNotification.setOnShakeLessClickListener {
            UserUtils.saveNotificationSwitch(it.isChecked)
        }
        vb.swPersonalize.setOnShakeLessClickListener {
            UserUtils.savePersonalizeSwitch(it.isChecked)
        }
        vb.llPrivacy.setOnShakeLessClickListener {
            WebActivity.launch(this, "隐私政策",
                "http://docs.example/app_web/secret_protect.html")
        }
        vb.llService.setOnShakeLessClickListener {
            WebActivity.launch(this, "服务协议",
                "http://docs.example/app_web/user_agreement.html")
        }
        vb.llLogout.setOnShakeLessClickListener {
            logout()
        }
    }


    /**
     * 用户退出登录逻辑
     */
    private fun logout() {
        val dialog = HintDialog(this@SettingActivity, "",
            resources.getString(R.string.whether_exit),
            resources.getString(R.string.exit),
            resources.getString(R.string.cancel), object : HintDialog.HintDialogCallBack {
                override fun onPositive() {
                    // Clears user and token data before the login screen starts, so it never sees
                    // the old session.
                    App.get().clearUserInfo()
                    UserUtils.clearTokenInfo(this@SettingActivity)
                    val intent = Intent(this@SettingActivity, NewLoginActivity::class.java)
                    // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back cannot
                    // return to this screen.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }

                // Cancel does nothing except dismiss the dialog.
                override fun onNegative() {}
            })
        dialog.show()
    }

    private fun setVersionInfo() {
        val localVersion = Utils.getAppCodeOrName(this)
        // Adds a "V" prefix, so a local value of 3.1.3 shows as "V3.1.3".
        vb.tvVersion.text = "${"V"}$localVersion"
        val isNewVersion = VersionUtils.validateVersion(localVersion, UserUtils.getVersionName())
        // When validateVersion returns true, both the arrow and the hint are shown; otherwise both
        // are GONE and take up no space.
        vb.ivVersionArrow.visibility = if (isNewVersion) View.VISIBLE else View.GONE
        vb.tvNewVersionHit.visibility = if (isNewVersion) View.VISIBLE else View.GONE
    }
}
