/*
 * Lets the user pick images, videos or both from device storage, or take a photo, and returns the
 * picks as a MediaInfo list in the activity result. Launch extras set the mode (0 images plus a
 * video tab, 1 images only, 2 videos only), the selection limit, a video duration limit and any
 * preselected items. Images load through MediaStoreHelper, and videos through a MediaStore query
 * on a thread pool. Both paths update their lists on the UI thread and post a message to mHandler,
 * which hides the spinner and shows the matching grid. Selections are kept twice: a URL set shared
 * with the adapters, and the ordered MediaInfo list that becomes the result.
 */
package com.mibetra.tms.mediaview;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.tms.R;
import com.mibetra.tms.mediaview.adapter.ImageAdapter;
import com.mibetra.tms.mediaview.adapter.VideoAdapter;
import com.mibetra.tms.mediaview.enitity.MediaDirectory;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.mediaview.enitity.MimeType;
import com.mibetra.tms.mediaview.listener.OnSelectListener;
import com.mibetra.tms.mediaview.loader.MediaStoreHelper;
import com.mibetra.tms.mediaview.utils.FileHelper;
import com.mibetra.tms.mediaview.utils.Utils;
import com.mibetra.tms.mediaview.wight.AlbumDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GMediaActivity extends FragmentActivity implements View.OnClickListener, OnSelectListener {

    RecyclerView mRecyclePic, mRecyclerVideo;
    public static final int WHAT_REFRESH_PATH_IMAGE = 1;
    public static final int WHAT_REFRESH_PATH_VIDEO = 12;
    private ImageView progressDialog;
    private ImageAdapter mAdapter;
    private VideoAdapter nAdapter;
    ImageView ivAlbumArrow, toolbar_back;
    TextView tvAlbumName, toolbar_title, toolbar_right;
    private Handler mHandler;
    private AlbumDialog mAlbumDialog;
    LinearLayout ll_media, media_image;
    RelativeLayout toolbar;
    TextView media_video;
    /**
     * Threads for the video query, shut down in onDestroy.
     */
    private ExecutorService pools = Executors.newFixedThreadPool(5);
    /**
     * Makes loadImageData ignore a second call while a load is pending; reset once the results are
     * applied.
     */
    private boolean mImageLoadStarted;

    private List<MediaInfo> mAlbums = new ArrayList<>();
    /**
     * URLs of the selected items, given to both adapters so they can mark checked cells.
     * LinkedHashSet keeps insertion order and drops duplicates. It must stay in step with
     * mSelectedAlbums.
     */
    private LinkedHashSet<String> mSelectedSet = new LinkedHashSet<>();
    /**
     * Ordered selections returned to the caller. Null until initView replaces a missing extra with
     * an empty list.
     */
    private ArrayList<MediaInfo> mSelectedAlbums;

    /**
     * Overwritten in initIntent, where a missing extra yields 9.
     */
    private int maxNum = 3;
    private long limitDuration;//限制视频时长
    private int type;
    private ArrayList<MediaInfo> mVideoAlbums = new ArrayList<>();
    public static final int CAMERA_REQUEST_CODE = 1004;
    /**
     * Folders offered by the album dialog. loadImageData adds the folder that fills the first grid
     * before the others.
     */
    private ArrayList<MediaDirectory> photoDirectoryList = new ArrayList<>();
    /**
     * Target file of the pending camera capture, read back in onActivityResult.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        initIntent();
        initView();

    }

    private void initIntent() {
        mSelectedAlbums = getIntent().getParcelableArrayListExtra("mediaPaths");
        limitDuration = getIntent().getLongExtra("limitDuration", 0);
        // The default mode comes from MimeType.ofImage(). A value other than 0, 1 or 2 matches no
        // case in initView's switch, so no grid is set up.
        type = getIntent().getIntExtra("type", MimeType.ofImage());
        maxNum = getIntent().getIntExtra("maxNum", 9);

    }

    private void initView() {
        mRecyclePic = (RecyclerView) findViewById(R.id.rv_pic);
        mRecyclerVideo = (RecyclerView) findViewById(R.id.rv_video);
        progressDialog = (ImageView) findViewById(R.id.load_progress);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        toolbar_back = (ImageView) findViewById(R.id.toolbar_back);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_right = (TextView) findViewById(R.id.toolbar_right);
        ll_media = (LinearLayout) findViewById(R.id.ll_media);
        media_image = (LinearLayout) findViewById(R.id.ll_media_image);
        tvAlbumName = (TextView) findViewById(R.id.tvAlbumName);
        ivAlbumArrow = (ImageView) findViewById(R.id.ivAlbumArrow);
        media_video = (TextView) findViewById(R.id.ll_media_video);
        media_image.setOnClickListener(this);
        toolbar_right.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
        media_video.setOnClickListener(this);

        // Seeds the URL set from the preselected items so their cells show as checked.
        if (mSelectedAlbums != null) {
            for (int i = 0; i < mSelectedAlbums.size(); i++) {
                mSelectedSet.add(mSelectedAlbums.get(i).getUrl());
            }
        } else {
            mSelectedAlbums = new ArrayList<>();
        }

        toolbar_title.setText("选择图片");
        initHandler();

        // Mode 0 builds both adapters but loads only images here; videos are loaded the first time
        // the video tab is tapped.
        switch (type) {
            case 0:
                initImageAdapter();
                initVideoAdapter();
                loadImageData();
                media_video.setVisibility(View.VISIBLE);
                break;
            case 1:
                initImageAdapter();
                loadImageData();
                break;
            case 2:
                toolbar_title.setText("选择视频");
                initVideoAdapter();
                loadVideoData();
                ll_media.setVisibility(View.GONE);
                media_video.setVisibility(View.VISIBLE);
                break;

        }

        refreshBtnStatus();
    }

    private void initImageAdapter() {
        mAdapter = new ImageAdapter(this, mAlbums, mSelectedSet, this);
        mRecyclePic.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclePic.setAdapter(mAdapter);
    }

    private void initVideoAdapter() {
        nAdapter = new VideoAdapter(this, mVideoAlbums, mSelectedSet, limitDuration, this);
        mRecyclerVideo.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerVideo.setAdapter(nAdapter);
    }

    private void initHandler() {
        // Handler() binds to the looper of the calling thread, here the main thread, so
        // handleMessage can touch views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case WHAT_REFRESH_PATH_IMAGE:
                        closeDialog();
                        mRecyclePic.setVisibility(View.VISIBLE);
                        mRecyclerVideo.setVisibility(View.GONE);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case WHAT_REFRESH_PATH_VIDEO:
                        closeDialog();
                        mRecyclerVideo.setVisibility(View.VISIBLE);
                        mRecyclePic.setVisibility(View.GONE);
                        nAdapter.notifyDataSetChanged();
                        break;
                }
            }
        };

    }

    private void loadImageData() {

        if (mImageLoadStarted) return;
        mImageLoadStarted = true;
        showDialog();
        MediaStoreHelper.getData(this, 1, true, new MediaStoreHelper.PhotosResultCallback() {
            @Override
            public void onResultCallback(final List<MediaDirectory> directories) {
                GMediaActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The first directory fills the initial grid, and each of its files is
                        // checked for existence before it is shown.
                        List<MediaInfo> mData = directories.get(0).getMediaData();

                        for (int i = 0; i < mData.size(); i++) {
                            if (FileHelper.isFileExist(mData.get(i).filePath)) {
                                mAlbums.add(mData.get(i));
                            }
                        }

                        // Index 0 is kept without a check; every other folder is kept only if its
                        // directory still exists.
                        photoDirectoryList.add(directories.get(0));
                        for (int i = 1; i < directories.size(); i++) {
                            if (FileHelper.isFileExist(directories.get(i).getDirPath())) {
                                photoDirectoryList.add(directories.get(i));
                            }
                        }

                        mImageLoadStarted = false;
                        mHandler.sendEmptyMessage(WHAT_REFRESH_PATH_IMAGE);
                    }
                });

            }
        });
    }

    private void loadVideoData() {
        showDialog();
        findVideosInternal();
    }


    @Override
    public void refreshSelectedAlbums(MediaInfo albums, View selectedView) {

        String url = (String) selectedView.getTag(GMediaBuilder.KEY_IMAGE);
        ImageView checkView = (ImageView) selectedView.getTag(GMediaBuilder.KEY_SELECTED_VIEW);

        // Tapping a selected cell deselects it. The URL comes from the tag the adapter stored on
        // the view.
        boolean isRemove = mSelectedSet.contains(url);

        if (isRemove) {
            mSelectedSet.remove(url);
            checkView.setSelected(false);
            rmovePath(url);

        } else {


            // At the limit, multi-pick shows a toast and keeps the current selection, while
            // single-pick (maxNum 1) drops the current item and takes the new one. Example: with
            // maxNum 3 and 3 picked, a fourth tap is refused; with maxNum 1 and one picked, a tap
            // swaps it.
            if (mSelectedAlbums.size() >= maxNum) {
                if (maxNum > 1) {
                    Toast.makeText(this, "最多只能选择" + maxNum + "个", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    mSelectedSet.remove(mSelectedAlbums.get(0).filePath);
                    rmovePath(mSelectedAlbums.get(0).filePath);
                    // Both grids are refreshed because the dropped item may be visible in either.
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                    if (nAdapter != null) nAdapter.notifyDataSetChanged();

                }


            }
            mSelectedSet.add(url);
            checkView.setSelected(true);
            mSelectedAlbums.add(albums);
        }
        refreshBtnStatus();
    }

    @Override
    public void onCamera() {

        // A photo counts as one more item, so the camera is refused at the limit.
        if (mSelectedAlbums.size() >= maxNum) {
            Toast.makeText(this, "最多只能选择" + maxNum + "个", Toast.LENGTH_SHORT).show();
            return;
        }

        file = FileHelper.createFile();
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image into file instead of returning a
        // thumbnail.
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(mIntent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful shot ends the picker at once: the new photo is appended to the current
        // selection and the whole list is returned.
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
            if (file != null) {
                FileHelper.resetPic(this, file);
                MediaInfo mediaInfo = new MediaInfo(file.getPath(), 1);
                mSelectedAlbums.add(mediaInfo);
                Intent inTent = new Intent();
                inTent.putParcelableArrayListExtra(GMediaBuilder.RESULT_CODE, mSelectedAlbums);
                setResult(RESULT_OK, inTent);
                finish();
            }
        }
    }

    public void rmovePath(String path) {

        // The iterator's remove lets entries be dropped during the loop without
        // ConcurrentModificationException; every entry whose URL matches is removed.
        for (Iterator iterator = mSelectedAlbums.iterator(); iterator.hasNext(); ) {
            MediaInfo mediaInfo = (MediaInfo) iterator.next();
            if (mediaInfo.getUrl().equals(path)) {
                iterator.remove();
            }
        }
    }

    private void refreshBtnStatus() {

        if (mSelectedAlbums == null) return;
        // Example: 2 picks with maxNum 9 show 完成(2/9); with no picks the button shows the cancel
        // label.
        int num = mSelectedAlbums.size();
        if (num > 0) {
            toolbar_right.setText("完成(" + num + "/" + maxNum + ")");
        } else {
            toolbar_right.setText("取消");
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_media_image:
                toolbar_title.setText("选择图片");
                // A second tap on the image tab while the image grid is showing opens the album
                // dialog instead of reloading.
                if (Utils.isListEmpty(mAlbums)) {
                    loadImageData();
                } else {
                    if (mRecyclePic.getVisibility() == View.VISIBLE) {
                        showAlbumDialog();
                    }
                }
                closeDialog();
                mRecyclePic.setVisibility(View.VISIBLE);
                mRecyclerVideo.setVisibility(View.GONE);
                break;
            case R.id.ll_media_video:
                toolbar_title.setText("选择视频");
                // Videos are queried only while their list is empty, so the first tap starts the
                // scan.
                if (Utils.isListEmpty(mVideoAlbums)) {
                    loadVideoData();
                }
                closeDialog();
                mRecyclePic.setVisibility(View.GONE);
                mRecyclerVideo.setVisibility(View.VISIBLE);
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right:
                // With nothing picked, the button acts as cancel and finishes without setting a
                // result.
                if (Utils.isListEmpty(mSelectedAlbums)) {
                    finish();
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putParcelableArrayListExtra(GMediaBuilder.RESULT_CODE, mSelectedAlbums);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
                break;
        }

    }

    public void showAlbumDialog() {

        // Built once and reused. It is given photoDirectoryList, which loadImageData fills.
        if (mAlbumDialog == null) {
            mAlbumDialog = new AlbumDialog(this, photoDirectoryList, new AlbumDialog.OnAlbumListener() {
                @Override
                public void onItemClick(MediaDirectory data) {
                    // Choosing a folder replaces the grid contents with that folder's media,
                    // without the existence filter used on the first load. Selections persist
                    // because they are tracked by URL.
                    mAlbums.clear();
                    mAlbums.addAll(data.getMediaData());
                    mAdapter.notifyDataSetChanged();
                    tvAlbumName.setText(data.getName());
                }

                @Override
                public void onDismiss() {
                    ivAlbumArrow.setBackgroundResource(R.mipmap.c_icon_125);
                }
            });
        }
        // The arrow shows the open state while the dialog is up; onDismiss sets it back.
        ivAlbumArrow.setBackgroundResource(R.mipmap.c_icon_126);
        mAlbumDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown refuses new tasks but lets a running video query finish.
        pools.shutdown();
    }

    private void closeDialog() {
        if (progressDialog != null) {
            progressDialog.setVisibility(View.GONE);
            progressDialog.clearAnimation();
        }
    }

    private void showDialog() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.tip);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        if (progressDialog != null) {
            progressDialog.setVisibility(View.VISIBLE);
            progressDialog.startAnimation(animation);
        }
    }

    private void findVideosInternal() {

        showDialog();
        pools.execute(new Runnable() {
            @Override
            public void run() {
                // DATA holds the file path. Rows come newest-modified first.
                String[] fields = {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.VideoColumns.MIME_TYPE, MediaStore.Video.Media.DURATION};
                String order = MediaStore.Video.Media.DATE_MODIFIED + " desc";
                Cursor mCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, fields, null, null, order);
                while (mCursor.moveToNext()) {
                    MediaInfo video = new MediaInfo();
                    video.filePath = mCursor.getString(mCursor.getColumnIndexOrThrow(fields[0]));
                    video.mimeType = 2;
                    video.title = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    video.duration = mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    // 只保留存在且时长超过3秒的视频
                    if (new File(video.filePath).exists() && video.duration > 3000) {
                        // Each kept video is added on the UI thread, because mVideoAlbums backs
                        // the adapter, and each one posts its own refresh message.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mVideoAlbums.add(video);
                                mHandler.sendEmptyMessage(WHAT_REFRESH_PATH_VIDEO);
                            }
                        });

                    }
                }
                mCursor.close();

            }
        });
    }

}
