/*
 * A dialog fragment whose content layout is picked by resource id. newInstance stores the id in
 * the arguments, onCreate reads it back and onCreateView inflates it; setText writes into the
 * layout's tv_msg view, and the isCanCancel flag is applied to the dialog in onStart.
 */
package com.mibetra.tms.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibetra.tms.R;

public class ProgressDialogFragment extends CoreDialog {

    public static final String TAG = "ProgressDialogFragment";

    private static ProgressDialogFragment customDialogFragmnet;
    private int resId;
    private View contentView;
    /**
     * Defaults to true; it must be set before the fragment starts, since onStart is the only place
     * it is read.
     */
    private boolean isCanCancel = true;


    public static ProgressDialogFragment newInstance(int id) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putInt("resId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isCanCancel) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            setCanCancel(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments resId stays 0; only newInstance supplies it.
            resId = getArguments().getInt("resId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        // _activity comes from the base class; the view is inflated with no parent and kept so
        // setText can reach it later.
        contentView = LayoutInflater.from(_activity).inflate(resId, null);

        return contentView;
    }

    public void setText(String content) {
        // Calls made before onCreateView are dropped; the layout must contain a TextView with id
        // tv_msg.
        if (contentView != null) {
            TextView tv_msg = contentView.findViewById(R.id.tv_msg);
            tv_msg.setText(content);
        }
    }

    /**
     * The int overload takes a string resource id.
     */
    public void setText(int content) {
        if (contentView != null) {
            TextView tv_msg = contentView.findViewById(R.id.tv_msg);
            tv_msg.setText(content);
        }
    }


    public void setCanCancel(boolean isCanCancel) {
        this.isCanCancel = isCanCancel;
    }
}
