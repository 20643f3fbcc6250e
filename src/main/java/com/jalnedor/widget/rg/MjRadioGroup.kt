/*
 * Keeps single-choice selection across every RadioButton under this LinearLayout, including
 * buttons inside nested plain ViewGroups but not inside other radio groups. radioButtonList holds
 * the buttons in depth-first child order, and checkedPosition indexes into it, with -1 meaning
 * nothing is checked. Checking a button goes through MyOnListeners.onCheckedChanged, which
 * unchecks the old button and moves checkedPosition. Adding views either appends to the list or
 * rebuilds it. Removals reach the list through the hierarchy listener installed in init.
 */
package com.jalnedor.widget.rg

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

class MjRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val tag = javaClass.simpleName
    /**
     * One object serves as the hierarchy listener for this group and as the click and
     * checked-change listener for every tracked button.
     */
    private val mListeners = MyOnListeners()
    val radioButtonList: ArrayList<RadioButton> = arrayListOf()

    /**
     * Holds the value of the XML attribute until children are added, so addRadioButton can check
     * the button at that index while inflating.
     */
    var checkedPosition = 0
        private set

    init {
        // The override of setOnHierarchyChangeListener only stores the caller's listener, so this
        // internal listener stays installed and still sees every removal.
        super.setOnHierarchyChangeListener(mListeners)
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.MjRadioGroup)
                    .apply {
                        checkedPosition = getInteger(R.styleable.MjRadioGroup_checkedPosition, 0)
                        recycle()
                    }

        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // An out-of-range XML position falls back to the first button, if there is one.
        if (checkedPosition >= radioButtonList.size) {
            checkedPosition = 0
            radioButtonList.getOrNull(0)?.isChecked = true
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // After super.addView, a view appended at the end sits at childCount - 1, and index < 0
        // also means append.
        if (index < 0 || index == childCount - 1) {
            //如果是添加到最后一个位置，可以直接添加该radiobutton
            addRadioButton(child)
        } else {
            //若是插入到指定位置之中，重新遍历所有子View来添加
            val checkedButton = radioButtonList.getOrNull(checkedPosition)
            notifyChildButtonChanged()
            // Finds where the old checked button moved. Example: A,B,C with B checked (1), insert
            // D at 0: the rebuild silently checks A (index 1) and unchecks B; newPosition is 2, so
            // checking B again unchecks A and sets checkedPosition to 2.
            val newPosition = radioButtonList.indexOfFirst { it === checkedButton }
            if (newPosition >= 0 && newPosition != checkedPosition) {
                radioButtonList[newPosition].isChecked = true
            }
        }
    }

    private fun addRadioButton(child: View) {
        if (child is RadioButton) {
            child.setOnCheckedChangeListener(null)
            // The listener is detached first, so this check sets state without calling the item
            // listener.
            child.isChecked = (radioButtonList.size == this.checkedPosition)
            child.setOnCheckedChangeListener(mListeners)
            if (mListeners.mOnItemClickListener != null) {
                // The click listener is attached only while an item click listener is set;
                // setOnItemClickListener rebuilds the list so existing buttons get it.
                child.setOnClickListener(mListeners)
            }
            radioButtonList.add(child)
        } else if (child is ViewGroup && child !is MjRadioGroup && child !is RadioGroup) {
            //递归查找子View中的RadioButton
            (0 until child.childCount).forEach {
                val childAt = child.getChildAt(it)
                addRadioButton(childAt)
            }
        }
    }

    private fun removeViewRadioButton(nowView: View) {
        if (nowView is RadioButton) {
            nowView.setOnCheckedChangeListener(null)
            nowView.setOnClickListener(null)
            val childPosition = getChildPosition(nowView)
            if (childPosition >= 0) {
                //删除
                radioButtonList.removeAt(childPosition)
                // A removal before the checked button shifts its index down by one.
                if (checkedPosition > childPosition) {
                    checkedPosition -= 1
                } else if (checkedPosition == childPosition && radioButtonList.size > 0) {
                    // When the checked button itself is removed, selection moves to the first
                    // remaining button through onCheckedChanged.
                    radioButtonList[0].isChecked = true
                }
            }
        } else if (nowView is ViewGroup && nowView !is MjRadioGroup && nowView !is RadioGroup) {
            (0 until nowView.childCount).forEach {
                val childAt = nowView.getChildAt(it)
                removeViewRadioButton(childAt)
            }
        }
    }

    private fun getChildPosition(button: RadioButton): Int {
        return radioButtonList.indexOfFirst { it === button }
    }

    /**
     * Stored and called from MyOnListeners after the group's own handling, instead of replacing
     * the internal listener.
     */
    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener?) {
        mListeners.mOnHierarchyChangeListener = listener
    }

   fun setCheckedId(id:Int){
        radioButtonList.forEachIndexed { index, radioButton ->
            if(radioButton.id==id){
                setCheckedPosition(index)
                return
            }
        }
       Log.e(tag,"setCheckedId: 没有找到包对应id的RadioButton")
    }

    fun setCheckedPosition(position: Int) {
        if (position in radioButtonList.indices) {
            if (position != checkedPosition) {
                // Checking the button fires onCheckedChanged, which unchecks the old one and
                // updates checkedPosition.
                radioButtonList[position].isChecked = true
            } else {
                Log.i(tag, "setChecked: 已是选中状态")
            }
        } else {
            // Any out-of-range position, such as -1, clears the selection.
            if (checkedPosition in radioButtonList.indices) {
                radioButtonList[checkedPosition].isChecked = false
            }
            checkedPosition = -1
        }
    }

    fun notifyChildButtonChanged() {
        //如果设置了监听事件，那么需要将改变前的元素的监听删除
        if (mListeners.mItemCheckChangedListener != null || mListeners.mOnItemClickListener != null) {
            //删除原先元素的监听事件
            radioButtonList.forEach {
                if (mListeners.mItemCheckChangedListener != null)
                    it.setOnCheckedChangeListener(null)
                if (mListeners.mOnItemClickListener != null)
                    it.setOnClickListener(null)
            }
        }
        //清除原先的RadioButton
        radioButtonList.clear()
        //将本RadioButtonGroup 的RadioButton 取出来
        (0 until childCount).forEach {
            val child = getChildAt(it)
            addRadioButton(child)
        }
        // The rebuild keeps checkedPosition as an index, not a particular button; an emptied list
        // sets it to -1.
        if (radioButtonList.size == 0) {
            checkedPosition = -1
        } else if (checkedPosition >= radioButtonList.size) {
            radioButtonList[0].isChecked = true
        }
    }

    /**
     * 监听按钮点击状态变更事件
     *
     * @see [MjRadioGroup.notifyChildButtonChanged]
     */
    fun setOnItemCheckChangedListener(listener: (RadioButton, Int) -> Unit) {
        mListeners.mItemCheckChangedListener = listener
    }

    fun setOnItemClickListener(listener: (RadioButton, Int) -> Unit) {
        mListeners.mOnItemClickListener = listener
        notifyChildButtonChanged()
    }

    protected inner class MyOnListeners : ViewGroup.OnHierarchyChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        var mOnHierarchyChangeListener: ViewGroup.OnHierarchyChangeListener? = null
        var mOnItemClickListener: ((RadioButton, Int) -> Unit)? = null
        var mItemCheckChangedListener: ((RadioButton, Int) -> Unit)? = null

        override fun onChildViewAdded(parent: View, child: View) {
            mOnHierarchyChangeListener?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            removeViewRadioButton(child)
            mOnHierarchyChangeListener?.onChildViewRemoved(parent, child)
        }

        override fun onClick(v: View) {
            // CompoundButton.performClick toggles before it calls the click listener, so
            // checkedPosition already points at the clicked button.
            mOnItemClickListener?.invoke(radioButtonList[checkedPosition], checkedPosition)
        }

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            val i = getChildPosition(buttonView as RadioButton)
            if (buttonView.isChecked) {
                // The uncheck below re-enters this method with isChecked false. Example: B at 1 is
                // checked and the user taps C at 2; the listener gets (B, 1) and then (C, 2).
                if (checkedPosition != i && checkedPosition < radioButtonList.size && checkedPosition >= 0) {
                    //取消原先的选中
                    radioButtonList[checkedPosition].isChecked = false
                }
                checkedPosition = i
            }
            // Called on both check and uncheck events.
            mItemCheckChangedListener?.invoke(buttonView, i)
        }
    }

}
