// Stand-in for hongyangAndroid FlowLayout (com.zhy.view.flowlayout): the tags shown by a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    final List<T> datas;
    final Set<Integer> selected = new HashSet<>();

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Tags shown selected when the adapter is set on the layout. */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) selected.add(position);
    }
}
