/*
 * One history entry: an activity name plus its fragment class names.
 */
package com.jalnedor.debug.dialog.def

import java.util.LinkedList

internal data class HistoryData(val activityName: String, val fragments: LinkedList<String> = LinkedList())
