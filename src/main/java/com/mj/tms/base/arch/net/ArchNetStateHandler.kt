/*
 * Base network state listener whose start and success do nothing; every failure is normalized into
 * a NetBusinessResponseException, passed to the overridable coverException hook, toasted if not
 * handled, then reported with its request tag. Subclasses override onStart, onSuccess and
 * coverException to drive UI, and returning true from coverException suppresses the default stack
 * trace and toast.
 */
package com.mj.tms.base.arch.net

import com.jalnedor.service.net.NetException
import com.jalnedor.service.net.NetStateListener
import com.mj.common.utils.toast
import com.mj.tms.base.log

open class ArchNetStateHandler(private val showToast: Boolean = true) : NetStateListener {

    private val TAG = ArchNetStateHandler::class.java.simpleName

    override fun onStart() {

    }

    override fun onSuccess() {

    }

    @Deprecated("请重写2参的，带tag更方便使用")
    override fun onFailure(e: Throwable) {
        super.onFailure(e)
    }

    override fun onFailure(tagName: String?, e: Throwable) {

        // Framework errors become HTTP_ERROR with "netCode-netMsg", business errors pass through
        // unchanged, and anything else becomes UNKNOW with a fixed message.
        when (e) {
            //一般是网络框架层的报错
            is NetException -> {
                log("ArchNetStateHandler-NetException:${e}", TAG)
                handlerException(
                    NetBusinessResponseException(
                        NetBusinessResponseLocalCode.HTTP_ERROR,
                        "${e.netCode}-${e.netMsg}"
                    )
                )
            }
            //业务层错误
            is NetBusinessResponseException -> {
                log("ArchNetStateHandler-NetBusinessResponseException:${e}", TAG)
                handlerException(e)
            }
            //其他错误
            else -> {
                log("ArchNetStateHandler-other:${e}", TAG)
                handlerException(
                    NetBusinessResponseException(
                        NetBusinessResponseLocalCode.UNKNOW,
                        "未知网络层错误"
                    )
                )
            }
        }


        // Runs after handling for every failure type, using a fixed default label when tagName is
        // null.
        ReportManager.reportService(tagName ?: "接口异常", e = e)

    }

    /**
     * Toasts only when enabled in the constructor and the text is not blank.
     */
    private fun showToast(txt: String) {
        if (!showToast) {
            return
        }
        if (txt.isNotBlank()) {
            txt.toast()
        }
    }

    private fun handlerException(e: NetBusinessResponseException) {
        if (!coverException(e)) {
            e.printStackTrace()
            when (e.code) {
                NetBusinessResponseLocalCode.RESPONSE_LIST_EMPTY -> {
                    //空页面不提示
                }
                else -> {
                    showToast(e.msg)
                }
            }
        }
    }

    //处理自定义异常，返回true表示完全处理，不再进入其他处理
    open fun coverException(e: NetBusinessResponseException): Boolean {
        return coverServerError(e)
    }

    //服务器自定义错误码处理，目前不处理任何错误码
    fun coverServerError(e: NetBusinessResponseException): Boolean = when (e.code) {
        else -> {
            false
        }
    }

}
