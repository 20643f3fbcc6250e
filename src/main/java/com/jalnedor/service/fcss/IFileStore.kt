/*
 * Storage backend contract, reporting each upload's state through the callback.
 */
package com.jalnedor.service.fcss

import com.jalnedor.service.fcss.state.UploadStateCallback
import java.io.File

interface IFileStore {
    fun uploadFile(file: File, callback: UploadStateCallback)
}
