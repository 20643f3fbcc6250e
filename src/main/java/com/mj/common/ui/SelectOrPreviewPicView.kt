/*
 * Image grid that works either as a picker with an add tile or as a read-only preview. The list
 * lives in MediaAdapter, and every call that changes the list or the mode ends in checkFooter.
 * checkFooter shows the add tile as the footer only in select mode while fewer than
 * maxSelectImgCount images are present. Clicks on the add tile, clicks on an image and deletions
 * are forwarded to the ImageCallBack set through setImageCallBack.
 */
package com.mj.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.mj.common.ui.adapter.ImageCallBack
import com.mj.common.ui.adapter.MediaAdapter
import com.mj.common.ui.databinding.UiItemMediaImageBinding
import com.mj.common.ui.databinding.UiViewItemSelectPicBinding
import com.mj.common.utils.setOnItemShakeLessClickListener
import com.mj.common.utils.setOnShakeLessClickListener
import com.mj.common.utils.preview.MediaInfo

class SelectOrPreviewPicView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): FrameLayout(context, attrs, defStyle)  {
    private val binding = UiViewItemSelectPicBinding.inflate(LayoutInflater.from(context), this, true)

    private val footerBinding = UiItemMediaImageBinding.inflate(LayoutInflater.from(context), this, false).apply {
        imgPic.setImageResource(R.drawable.ic_upload_photo)
        root.setOnShakeLessClickListener {
            // Passes how many more images may be picked; with a limit of 5 and 3 images present,
            // the callback receives 2.
            this@SelectOrPreviewPicView.callBack?.onClickAddImage(this@SelectOrPreviewPicView.maxSelectImgCount-mAdapter.data.size)
        }
    }

    /**
     * 最多可选择的图片数量
    * */
    private var maxSelectImgCount:Int=5

    private var callBack: ImageCallBack? = null

    fun setHeaderView(view: View?=null){
        if (view==null){
            mAdapter.removeAllHeaderView()
        }else{
            mAdapter.addHeaderView(view)
        }
    }

    /**
     * Built lazily, so its first use near the end of init already sees the radius read from
     * attributes.
     */
    private val mAdapter: MediaAdapter by lazy {
        MediaAdapter(radius).apply {
            setHeaderViewAsFlow(true)
            setFooterViewAsFlow(true)
            setFooterView(footerBinding.root)

            // The add tile is re-checked before the callback hears of the deletion.
            this.setOnDeletedCallBack {
                checkFooter()
                callBack?.onDeleted(it)
            }
            this@apply.setOnItemShakeLessClickListener { _, position ->
                callBack?.onClickImagePicture(position)
            }
        }
    }

    /**
     * 设置图片列表
     * */
    fun setImgList(data: List<MediaInfo>) {
        mAdapter.setNewData(data)
        checkFooter()
    }

    fun setImgListString(data: List<String>){
        val list=MediaInfo.createImageList(data)
        setImgList(list)
    }

    /**
     * 删除对应位置的 图片
     * */
    fun deletePos(pos:Int){
        mAdapter.remove(pos)
        checkFooter()
    }


    /**
     * In preview mode, or once the limit is reached, the footer is removed. Otherwise it is set
     * only when footerLayoutCount is zero, so repeated calls do not add it twice. With a limit of
     * 5, deleting one of 5 images brings the tile back.
     */
    private fun checkFooter() {
        if (!mAdapter.selectOrPreview || mAdapter.data.size >= maxSelectImgCount) {
            mAdapter.removeAllFooterView()
        } else {
            if (mAdapter.footerLayoutCount == 0) {
                mAdapter.setFooterView(footerBinding.root)
            }
        }
    }

    /**
     * 追加图片
     * */
    fun addImgList(data: List<MediaInfo>) {
        mAdapter.addData(data)
        checkFooter()
    }

    fun setImageCallBack(callBack: ImageCallBack?) {
        this.callBack = callBack
    }

    fun getImageList():List<MediaInfo>{
        return mAdapter.data
    }

    fun setSelectOrPreviewImg(selectOrPreview:Boolean){
        mAdapter.selectOrPreview=selectOrPreview
        checkFooter()
    }

    private var radius: Int = 0

    /**
     * Without attributes the defaults are select mode, 4 columns, a limit of 5, radius 0 and no
     * item spacing. When attributes are given, the spacing default becomes 8 pixels instead.
     */
    init {
        var selectOrPreviewImg = true
        var spanCount = 4
        var itemSpace = 0
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.SelectOrPreviewPicView).apply {
                selectOrPreviewImg = getBoolean(R.styleable.SelectOrPreviewPicView_selectOrPreviewImg, true)
                spanCount = getInt(R.styleable.SelectOrPreviewPicView_spanCount, 4)
                maxSelectImgCount = getInt(R.styleable.SelectOrPreviewPicView_maxSelectImgCount, 5)
                radius = getDimensionPixelOffset(R.styleable.SelectOrPreviewPicView_imageViewRadius, 0)
                itemSpace = getDimensionPixelOffset(R.styleable.SelectOrPreviewPicView_itemDecoration, 8)
                recycle()
            }
        }

        binding.rvImg.addItemDecoration(GridSpaceItemDecoration(spanCount, itemSpace, itemSpace))
        binding.rvImg.layoutManager = GridLayoutManager(context, spanCount)
        binding.rvImg.adapter = mAdapter
        // Called last, so checkFooter runs with the adapter attached and the limit read from
        // attributes.
        setSelectOrPreviewImg(selectOrPreviewImg)
    }
}
