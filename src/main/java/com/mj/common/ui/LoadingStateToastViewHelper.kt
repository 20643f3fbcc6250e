/*
 * Shows a square success or failure toast: showStateToast builds the content with createStateView,
 * then passes it to ToastUtils at 130 dp by 130 dp and asks it to cancel other toasts.
 */
package com.mj.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnedor.widget.toast.ToastUtils
import com.mj.common.ui.databinding.ToastOperationSuccessBinding
import com.mj.common.utils.getDp
import com.mj.tms.base.arch.ArchConfig

object LoadingStateToastViewHelper {


    fun showStateToast(success: Boolean, msg: String = "") {
        val view= createStateView(success,msg)
        ToastUtils.showView(view,  ViewGroup.LayoutParams(130f.getDp(), 130f.getDp()),cancelotherToast=true)
    }


    /**
     * 构建成功/失败状态toast的内容布局，msg为空时使用默认文案
     */
   private  fun createStateView(success: Boolean, msg:String = ""):View {
       val vb =ToastOperationSuccessBinding.inflate(LayoutInflater.from(ArchConfig.app))
          // An empty msg falls back to a default success or failure text, and a non-empty one is
          // shown as is.
          val msg = msg.run {
              if (isEmpty()) {
                  if (success) "操作成功" else "操作失败"
              } else {
                  this
              }
          }
      // Exactly one of the two icons is visible.
      vb.ivFail.visibility = if (success) View.GONE else View.VISIBLE
      vb.ivSuccess.visibility = if (success) View.VISIBLE else View.GONE
      vb.tvRemind.text =msg
      return vb.root
    }
}
