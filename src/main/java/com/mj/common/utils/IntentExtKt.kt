/*
 * Turns an Intent into a dialer request with the given number prefilled.
 */
package com.mj.common.utils

import android.content.Intent
import android.net.Uri

fun Intent.toDial(phone: String): Intent {
    action = Intent.ACTION_DIAL
    data = Uri.parse("tel:$phone")
    return this
}
