/*
 * Holds a batch file, its input position, and its uploaded URL.
 */
package com.jalnedor.service.fcss.data

import java.io.File

data class UploadBean(val index: Int, val file: File, var fileUrl: String = "")
