/*
 * Shows a list of media folders in a dialog anchored to the bottom of the screen. Picking a folder
 * passes it to the listener and closes the dialog. Every way of closing, whether picking a folder,
 * touching outside or tapping the content view, ends with the listener's onDismiss. The views and
 * adapter are built in onCreate, and show then widens the window to full screen width.
 */
package com.mibetra.tms.mediaview.wight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetra.tms.R;
import com.mibetra.tms.mediaview.adapter.AlbumFolderAdapter;
import com.mibetra.tms.mediaview.enitity.MediaDirectory;
import com.mibetra.tms.widget.recycleview.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AlbumDialog extends Dialog implements View.OnClickListener {
    private Context activity;
    private List<MediaDirectory> mFolders;
    private OnAlbumListener mListener;
    private Window dialogWindow;
    MaxHeightRecyclerView recycleView;
    private AlbumFolderAdapter albumFolderAdapter;

    public AlbumDialog(Context activity, ArrayList<MediaDirectory> folders, OnAlbumListener mListener) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.mFolders = folders;
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent, so its root layout params are not applied. The
        // window size is set explicitly in show instead.
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_album_folder, null);

        recycleView = root.findViewById(R.id.recyclerView);
        root.findViewById(R.id.view_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //获得dialog的window窗口
        dialogWindow = getWindow();
        // An outside touch cancels the dialog, and cancelling also dismisses it, so the dismiss
        // listener below still runs.
        this.setCanceledOnTouchOutside(true);
        //设置dialog的背景
        dialogWindow.setBackgroundDrawableResource(R.drawable.transparent_bg);
        //设置窗口Gravity
        dialogWindow.setGravity(Gravity.BOTTOM);

        dialogWindow.setContentView(root);
        // This dismiss listener fires after every close. A folder selection therefore reaches the
        // listener as onItemClick first, then onDismiss.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != mListener) {
                    mListener.onDismiss();
                }
            }
        });


        setAdapter();
    }

    private void setAdapter() {
        albumFolderAdapter = new AlbumFolderAdapter(activity, mFolders, new AlbumFolderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MediaDirectory folder) {
                if (null != mListener) {
                    mListener.onItemClick(folder);
                }
                // The folder is reported before dismissing, which keeps that order of callbacks.
                dismiss();
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(albumFolderAdapter);
    }

    @Override
    public void show() {
        // Window attributes are set after super.show. On the first show, onCreate runs there and
        // builds the content. Clearing the decor padding lets MATCH_PARENT reach both screen
        // edges.
        super.show();
        final Window window = this.getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface OnAlbumListener {
        void onItemClick(MediaDirectory folder);

        void onDismiss();
    }
}
