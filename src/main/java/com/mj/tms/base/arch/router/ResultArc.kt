/*
 * An activity-result contract that launches the given Intent unchanged and returns the result
 * Intent with the result code stored under CONTRACT_CODE. The callback therefore receives one
 * Intent that holds both the data and the code.
 */
package com.mj.tms.base.arch.router

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

internal object ResultArc : ActivityResultContract<Intent, Intent>() {
    const val CONTRACT_CODE = "ActivityResultContractCode"
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent {
        // When the finished activity returns no data, a blank Intent still carries the code.
        val result = intent ?: Intent()
        result.putExtra(CONTRACT_CODE, resultCode)
        return result
    }
}
