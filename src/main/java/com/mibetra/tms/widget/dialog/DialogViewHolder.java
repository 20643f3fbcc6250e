/*
 * Inflates one dialog layout and gives access to its child views by id, caching each lookup so
 * repeated setText or setOnClickListener calls on the same id search the tree only once.
 */
package com.mibetra.tms.widget.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class DialogViewHolder {

    private View view;
    private final SparseArray<View> viewMap = new SparseArray<>();

    private DialogViewHolder(Context context, int layoutId) {
        // Inflated with no parent, so the root's layout_ attributes are not applied.
        view = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static DialogViewHolder get(Context context, int layoutId) {
        return new DialogViewHolder(context, layoutId);
    }

    public View getConvertView() {
        return view;
    }

    public DialogViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        // A null value leaves the current text; a null listener below likewise leaves any existing
        // listener.
        if (null != value) {
            view.setText(value);
        }
        return this;
    }

    public void setAdapter(int viewId, BaseAdapter adapter) {
        // Any other view type, or an id that is not found, is ignored.
        if (getView(viewId) instanceof ListView) {
            ((ListView) getView(viewId)).setAdapter(adapter);
        }
    }


    public DialogViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {

        if (null != listener)
            getView(viewId).setOnClickListener(listener);
        return this;
    }


    public <T extends View> T getView(int viewId) {
        View view = viewMap.get(viewId);
        // An id that is not in the layout is cached as null and searched again on every call; the
        // unchecked cast fails at the caller if T is the wrong view type.
        if (null == view) {
            view = this.view.findViewById(viewId);
            viewMap.put(viewId, view);
        }
        return (T) view;
    }
}
