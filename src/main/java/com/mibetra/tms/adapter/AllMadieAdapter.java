/*
 * Feeds a grid of image and video thumbnails, plus optional add buttons, from a MediaInfo list
 * shared with the caller. notifyDataSetChanged drops entries whose filePath is empty and recounts
 * images and videos. It then appends MediaInfo(11) or MediaInfo(12) add entries when a count is
 * below its limit and setShowTyep enabled that kind. getView draws those add entries with upload
 * icons and real items through GlideUtils, loading by file path or URL according to isLocal. It
 * then routes taps to an ImageCallback.
 */
package com.mibetra.tms.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.tms.R;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.utils.GlideUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AllMadieAdapter extends ArrayAdapter {

    /**
     * The delete listener checks this for null but the image listener does not, so it must be set
     * before any cell can be tapped.
     */
    public ImageCallback callback;
    public Context mContext;
    public List<MediaInfo> mFileList;
    /**
     * notifyDataSetChanged appends an add entry only while the matching count is below its limit,
     * and getPicCount and getVedioCount cap at it.
     */
    private int IMG_MAX_COUNT;
    private int VIDEO_MAX_COUNT;
    private ExecutorService pools = Executors.newFixedThreadPool(5);
    /**
     * These are set only through setShowTyep and default to false, so no add entry appears until
     * that method is called.
     */
    private boolean showImg;
    private boolean showVideo;
    public boolean isLocal = true;//是否是本地图片 true 本地图片，false 网络图片

    /**
     * The list is kept by reference, so the caller's later edits show up here. super gets resource
     * id 0 because getView inflates item_image itself and getCount reads mFileList, which leaves
     * ArrayAdapter's own storage empty.
     */
    public AllMadieAdapter(Context mContext, List<MediaInfo> data, int IMG_MAX_COUNT, int VIDEO_MAX_COUNT, boolean isPreview, boolean isLocal) {
        super(mContext, 0);
        this.mContext = mContext;
        this.mFileList = data;
        this.IMG_MAX_COUNT = IMG_MAX_COUNT;
        this.VIDEO_MAX_COUNT = VIDEO_MAX_COUNT;
        this.isPreview = isPreview;
        this.isLocal = isLocal;
    }


    /**
     * Same as the full constructor, but isLocal keeps its default of true.
     */
    public AllMadieAdapter(Context mContext, List<MediaInfo> data, int IMG_MAX_COUNT, int VIDEO_MAX_COUNT, boolean isPreview) {
        super(mContext, 0);
        this.mContext = mContext;
        this.mFileList = data;
        this.IMG_MAX_COUNT = IMG_MAX_COUNT;
        this.VIDEO_MAX_COUNT = VIDEO_MAX_COUNT;
        this.isPreview = isPreview;
    }


    /**
     * Editing mode with isLocal left true; real items show their delete icon.
     */
    public AllMadieAdapter(Context mContext, List<MediaInfo> data, int IMG_MAX_COUNT, int VIDEO_MAX_COUNT) {
        super(mContext, 0);
        this.mContext = mContext;
        this.mFileList = data;
        this.IMG_MAX_COUNT = IMG_MAX_COUNT;
        this.VIDEO_MAX_COUNT = VIDEO_MAX_COUNT;
        this.isPreview = false;
    }


    public void setCallback(ImageCallback callback) {
        this.callback = callback;
    }

    /**
     * Must run after mFileList changes so that stale add entries are dropped, counts are rebuilt
     * and add entries are placed again at the end.
     */
    @Override
    public void notifyDataSetChanged() {
        imgSize = 0;
        videoSize = 0;
        // Iterator.remove lets entries be dropped while walking. A null or empty filePath discards
        // the entry; otherwise mimeType 2 counts as a video and any other value as an image. For
        // example, [img, vid, empty, img] leaves three entries with imgSize 2 and videoSize 1.
        Iterator<MediaInfo> iterator = mFileList.iterator();
        while (iterator.hasNext()) {
            MediaInfo m = iterator.next();
            if (TextUtils.isEmpty(m.filePath)) {
                iterator.remove();
            } else {
                if (m.mimeType == 2) {
                    videoSize++;
                } else {
                    imgSize++;
                }
            }
        }
        // With IMG_MAX_COUNT 9, two images get an add-image entry and nine get none. The image add
        // entry is appended before the video one, so when both appear it is second to last.
        if (imgSize < IMG_MAX_COUNT && showImg) { //添加按钮
            mFileList.add(new MediaInfo(11));
        }
        if (videoSize < VIDEO_MAX_COUNT && showVideo) { //添加按钮
            mFileList.add(new MediaInfo(12));
        }


        // The base call comes last so the list view redraws only after pruning and add entries are
        // in place.
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFileList.size();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // convertView reuse: a new row is inflated and its holder stored as the tag, or a recycled
        // row's holder is read back.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_image, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Reset first because a recycled row may still show the video badge from its previous
        // item.
        viewHolder.iv_video.setVisibility(View.GONE);
        if (!isPreview) {
            getPicCount();
        }
        if (!isPreview) {
            getVedioCount();

        }
        // 11 / 12 mark the "add image" / "add video" placeholder items
        if (mFileList.get(i).getPicOrVedioSelectType() == 11) {
            viewHolder.mIvDelete.setVisibility(View.GONE);
            GlideUtils.displayNative(viewHolder.mIvImage, R.mipmap.upload_photo_new);
        } else if (mFileList.get(i).getPicOrVedioSelectType() == 12) {
            viewHolder.mIvDelete.setVisibility(View.GONE);
            GlideUtils.displayNative(viewHolder.mIvImage, R.mipmap.upload_video_new);
        } else {
            MediaInfo mediaInfo = mFileList.get(i);
            // Preview hides delete on real items; otherwise every real item shows it.
            if (isPreview) {
                viewHolder.mIvDelete.setVisibility(View.GONE);

            } else {
                viewHolder.mIvDelete.setVisibility(View.VISIBLE);
            }
            // mimeType 2 marks a video and shows the badge. A remote video without thumbPath goes
            // to getNetVideoThumbnail only while its load value is below 1.
            if (mediaInfo.getMimeType() == 2) {
                viewHolder.iv_video.setVisibility(View.VISIBLE);

                GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());

                if (isLocal) {
                    GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());
                } else {

                    if (mediaInfo.getThumbPath() != null) {
                        GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());

                    } else {

                        // load works as a once-only marker: after the first cover request sets it
                        // to 1, rebinding the same MediaInfo in a recycled row skips the request.
                        if (mediaInfo.getLoad() < 1){
                            getNetVideoThumbnail(viewHolder.mIvImage, mediaInfo);

                        }
                    }
                }
            } else {
                viewHolder.iv_video.setVisibility(View.GONE);
                // Images load by file path when local and by URL when remote.
                if (isLocal) {
                    GlideUtils.displayFilePath(viewHolder.mIvImage, mediaInfo.getUrl());
                } else {
                    GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());
                }
            }
        }

        // Listeners are replaced on every bind so a recycled row reports its current position i,
        // not the one it was built for.
        viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.delete(i);
                }
            }
        });

        viewHolder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on an add entry asks for more media; a tap on a real item passes its
                // position for viewing.
                if (mFileList.get(i).getPicOrVedioSelectType() == 11) {
                    callback.addImage();
                } else if (mFileList.get(i).getPicOrVedioSelectType() == 12) {
                    callback.addVedio();
                } else {
                    callback.showImg(i);
                }
            }
        });

        return view;
    }

    /**
     * When true, delete icons are hidden and the count methods leave out the add slot.
     */
    public boolean isPreview;

    /**
     * Counts mimeType 0 items, capped at IMG_MAX_COUNT, plus one add slot unless isPreview. For
     * example, with a limit of 9, 4 images give 5 and 9 images give 9.
     */
    public int getPicCount() {
        int picCount = 0;
        for (int i = 0; i < mFileList.size(); i++) {
            if (mFileList.get(i).getMimeType() == 0) {
                picCount += 1;
            }
        }
        if (picCount >= IMG_MAX_COUNT) {
            return IMG_MAX_COUNT;
        }
        return isPreview ? picCount : (picCount + 1);
    }

    /**
     * Same rule for mimeType 2 items against VIDEO_MAX_COUNT. For example, with a limit of 3, 1
     * video gives 2 and 3 videos give 3.
     */
    public int getVedioCount() {
        int vedioCount = 0;
        for (int i = 0; i < mFileList.size(); i++) {
            if (mFileList.get(i).getMimeType() == 2) {
                vedioCount += 1;
            }
        }
        if (vedioCount >= VIDEO_MAX_COUNT) {
            return VIDEO_MAX_COUNT;
        }
        return isPreview ? vedioCount : (vedioCount + 1);
    }

    /**
     * Enabling a kind lets notifyDataSetChanged append its add entry, and the refresh runs
     * immediately so the choice takes effect at once.
     */
    public void setShowTyep(boolean img, boolean video) {
        showImg = img;
        showVideo = video;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's picture view, delete icon and video badge, bound by ButterKnife from
     * item_image.
     */
    static class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        @BindView(R.id.iv_video)
        ImageView iv_video;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rebuilt on each notifyDataSetChanged and read 0 before the first call; add entries and
     * pruned entries are not counted.
     */
    private int imgSize = 0;
    private int videoSize = 0;

    public int getImgSize() {
        return imgSize;
    }

    public int getVideoSize() {
        return videoSize;
    }

    /**
     * Positions passed to showImg and delete index mFileList, which also contains the add entries.
     */
    public interface ImageCallback {
        void addImage();

        void addVedio();

        void showImg(int i);

        void delete(int i);
    }
    /**
     * load is set before the cover request from filePath, so a repeat bind of the same item
     * returns early.
     */
    public void getNetVideoThumbnail(ImageView imageview,MediaInfo mediaInfo){
        if (mediaInfo.getLoad() > 0)
            return ;
            mediaInfo.setLoad(1);

                GlideUtils.loadCover(imageview,mediaInfo.getFilePath(),mContext);
    }
}
