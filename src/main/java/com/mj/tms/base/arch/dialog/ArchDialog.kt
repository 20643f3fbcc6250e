/*
 * Extends BaseViewBindingDialog for a ViewBinding type VB built against a ComponentActivity; the
 * four hooks below are empty, so a subclass that skips one gets no behaviour for it.
 */
package com.mj.tms.base.arch.dialog

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.basedialog.BaseViewBindingDialog

/**
 * 项目弹窗基类，生命周期回调默认空实现，子类只重写需要的
 */
abstract class ArchDialog<VB : ViewBinding>(activity: ComponentActivity) : BaseViewBindingDialog<VB>(activity) {

    override fun initData() {
    }

    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }
}
