/*
 * Lets list items carry a selection flag that can be flipped in place.
 */
package com.mj.common.utils.bean

interface SelectedListBean {
    //选中的状态
    var isSelected: Boolean

    /**
     * 将[isSelected]取反
     */
    fun inverterSelected() {
        isSelected = !isSelected
    }
}
