/*
 * Holds one activity name and its fragment names, most recently attached first.
 */
package com.jalnedor.debug.dialog

import java.util.LinkedList

internal data class HistoryData(
        val activityName: String,
        val fragments: LinkedList<String> = LinkedList()
)
