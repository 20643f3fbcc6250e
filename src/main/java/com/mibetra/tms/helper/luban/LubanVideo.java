/*
 * Shrinks a video once its file reaches 8 MB: thirdCompress halves the width and height and lowers
 * the bitrate through VideoProcessor, and asObservable wraps this in an RxJava map. Callers get
 * the shared instance from get, call load with a MediaInfo, then call asObservable. The map runs
 * on subscription and rewrites that MediaInfo's filePath in place.
 */
package com.mibetra.tms.helper.luban;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import com.hw.videoprocessor.VideoProcessor;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.mediaview.utils.FileHelper;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

public class LubanVideo {



    /**
     * Single shared instance: get builds it on the first call with that call's Context, and later
     * contexts are ignored.
     */
    private static volatile LubanVideo INSTANCE;

    private Context mContext;

    private String filename;

    private MediaInfo mFile;


    public LubanVideo(Context context){
        this.mContext = context;
    }

    public static LubanVideo get(Context context) {
        if (INSTANCE == null){
            INSTANCE = new LubanVideo(context);
        }
        return INSTANCE;
    }

    public LubanVideo load(MediaInfo mediaInfo) {
        this.mFile = mediaInfo;
        return this;
    }

    public LubanVideo setFilename(String name) {
        this.filename = name;
        return this;
    }

    public Observable<MediaInfo> asObservable() {
        // Captures the MediaInfo loaded at this moment, so a later load does not change this
        // Observable; if nothing was loaded, this line throws.
        final MediaInfo info = mFile;
        return Observable.just(info.filePath).map(new Func1<String, MediaInfo>() {
            @Override
            public MediaInfo call(String path) {
                // files under 8 MB are passed through unchanged
                if ( FileHelper.getFileSize(new File(path)) < ( 1024 * 1024 * 8) ) return info;


                // Points the same MediaInfo at the compressed file, or back at the original path
                // when compression failed.
                info.filePath = thirdCompress(new File(path)).getPath();
                return info;
            }

        });
    }

    public File thirdCompress(File file) {
        Log.i("info", "normalPath=" + file);

        final File result = FileHelper.createVideoFile();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        int w, h, bitrate;
        try {
            mmr.setDataSource(mContext, Uri.parse(file.getPath()));
            // A missing metadata value makes parseInt throw; the try only releases the retriever,
            // so the exception leaves this method.
            w = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            h = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            bitrate = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Integer halving, e.g. 1920x1080 becomes 960x540.
        int outW = w / 2;
        int outH = h / 2;

        long Flength = FileHelper.getFileSize(file);

        int bitRate = 0;

        // larger files get a proportionally lower bitrate
        if (Flength > ( 50 * 1024 * 1024) ){
            // Divides by the number of whole 50 MB steps plus two: a 120 MB file gives 2 + 2 = 4,
            // so 8,000,000 bps becomes 2,000,000.
            bitRate = (int) (bitrate / ((Flength / (1024 * 1024 * 50) ) + 2));
        }else {
            bitRate = bitrate / 2;
        }


        try {
            VideoProcessor.processor(mContext)
                    .input(file.getPath())
                    .output(result.getAbsolutePath())
                    .outWidth(outW)
                    .outHeight(outH)
                    .bitrate(bitRate)
                    .process();
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the input file so callers still get a usable path.
            return file;
        }

        return result;
    }
}
