/*
 * Mutable picker configuration built through chained setters that return this. forResult ends the
 * chain by storing the result callback and passing the options to ImageSelect.loadOptions, which
 * hands them to the registered strategy. Every field also has a plain getter and setter pair for a
 * strategy to read or change the values. An ActResultRequest is built from the constructor's
 * activity when the object is created.
 */
package com.jalnedor.widget.basepictureselect

import androidx.fragment.app.FragmentActivity

class SelectOptions(activity: FragmentActivity) {
    companion object {
        val IMAGE_TYPE = 1
        val VEDIO_TYPE = 2
    }


    private var activity: FragmentActivity = activity
    /**
     * Built once from the constructor argument; setActivity does not rebuild it, so replace both
     * when switching activities.
     */
    private var request: ActResultRequest = ActResultRequest(activity)
    fun getActivity(): FragmentActivity {
        return activity
    }

    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    fun getRequest(): ActResultRequest {
        return request
    }

    fun setRequest(request: ActResultRequest) {
        this.request = request
    }

    fun getChooseType(): Int {
        return chooseType
    }

    fun setChooseType(chooseType: Int) {
        this.chooseType = chooseType
    }

    fun getMaxImgSelectNum(): Int {
        return maxImgSelectNum
    }

    fun setMaxImgSelectNum(maxImgSelectNum: Int) {
        this.maxImgSelectNum = maxImgSelectNum
    }

    fun getMinImgSelectNum(): Int {
        return minImgSelectNum
    }

    fun setMinImgSelectNum(minImgSelectNum: Int) {
        this.minImgSelectNum = minImgSelectNum
    }

    fun getMaxVideoSelectNum(): Int {
        return maxVideoSelectNum
    }

    fun setMaxVideoSelectNum(maxVideoSelectNum: Int) {
        this.maxVideoSelectNum = maxVideoSelectNum
    }

    fun getMinVideoSelectNum(): Int {
        return minVideoSelectNum
    }

    fun setMinVideoSelectNum(minVideoSelectNum: Int) {
        this.minVideoSelectNum = minVideoSelectNum
    }

    fun getCanPreviewImage(): Boolean {
        return canPreviewImage
    }

    fun setCanPreviewImage(canPreviewImage: Boolean) {
        this.canPreviewImage = canPreviewImage
    }


    fun getShowCamera(): Boolean {
        return showCamera
    }

    fun setShowCamera(showCamera: Boolean) {
        this.showCamera = showCamera
    }

    fun isCompress(): Boolean {
        return isCompress
    }

    fun setCompress(isCompress: Boolean) {
        this.isCompress = isCompress
    }

    fun getTheme(): Int {
        return theme
    }

    fun setTheme(theme: Int) {
        this.theme = theme
    }

    fun getForResult(): ImageSelectForResultCallBack? {
        return forResult
    }

    /**
     * Unlike forResult, this setter stores the callback without starting a selection.
     */
    fun setForResult(forResult: ImageSelectForResultCallBack?) {
        this.forResult = forResult
    }


    /**
     * Defaults to 0, which matches neither IMAGE_TYPE (1) nor VEDIO_TYPE (2).
     */
    private var chooseType = 0
    /**
     * The counts start at 1 each. No check keeps a min at or below its max, so minImgSelectNum(3)
     * after maxImgSelectNum(2) is stored as is.
     */
    private var maxImgSelectNum = 1
    private var minImgSelectNum = 1
    private var maxVideoSelectNum = 1
    private var minVideoSelectNum = 1
    private var canPreviewImage = true
    private var showCamera //显示相机
            = false

    private var isCompress: Boolean = false

    private var theme = 0

    private var forResult: ImageSelectForResultCallBack? = null

    fun chooseType(chooseType: Int): SelectOptions {
        this.chooseType = chooseType
        return this
    }

    fun maxImgSelectNum(num: Int): SelectOptions {
        maxImgSelectNum = num
        return this
    }

    fun minImgSelectNum(num: Int): SelectOptions {
        minImgSelectNum = num
        return this
    }

    fun maxVideoSelectNum(num: Int): SelectOptions {
        maxVideoSelectNum = num
        return this
    }

    fun minVideoSelectNum(num: Int): SelectOptions {
        minVideoSelectNum = num
        return this
    }


    fun canPreviewImage(can: Boolean): SelectOptions {
        this.canPreviewImage = can
        return this
    }

    fun showCamera(show: Boolean): SelectOptions {
        this.showCamera = show
        return this
    }

    /**
     * Overload of the isCompress() getter; the Boolean parameter selects this builder form.
     */
    fun isCompress(compress: Boolean): SelectOptions {
        isCompress = compress
        return this
    }

    fun theme(theme: Int): SelectOptions {
        this.theme = theme
        return this
    }

    /**
     * Must come last: it returns Unit and hands the options to ImageSelect at once, so settings
     * changed after it are not part of that call.
     */
    fun forResult(result: ImageSelectForResultCallBack) {
        this.forResult = result
        ImageSelect.loadOptions(this)
    }

}
