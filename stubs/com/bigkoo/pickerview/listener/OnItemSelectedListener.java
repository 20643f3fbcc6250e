// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): told the index a WheelView stopped on.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
