/*
 * Compresses a photo into a temporary JPEG file. It decodes the photo at reduced size, scales it
 * so the long side is no more than the gear's limit, and applies the EXIF rotation. It can draw a
 * watermark, then lowers JPEG quality step by step until the bytes fit the gear's size limit. The
 * caller sets path, gear and watermark through the chained setters, then calls asTypeObservable,
 * which captures those values. The work happens when the Observable is subscribed to.
 */
package com.mibetra.tms.helper.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.mibetra.tms.mediaview.utils.FileHelper;
import com.mibetra.tms.v2.utils.WatermarkUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;

/**
 * 图片压缩：按档位缩小尺寸并降低JPEG质量，可选加水印（用户名、时间、定位地址）。
 * 压缩后的文件写在 FileHelper.createFile() 给出的临时目录，页面销毁时由 utils.FileHelper.deleteAll() 清除。
 */
public class Luban {

    public static final int FIRST_GEAR = 1;
    public static final int THIRD_GEAR = 3;

    private String mPath;
    /**
     * Any value other than FIRST_GEAR is treated the same as THIRD_GEAR by asTypeObservable.
     */
    private int gear = THIRD_GEAR;
    private boolean watermark;

    /**
     * 每次返回新的实例，各次压缩互不影响
     */
    public static Luban get(Context context) {
        return new Luban();
    }

    public Luban load(String path) {
        this.mPath = path;
        return this;
    }

    /**
     * FIRST_GEAR 压得更小，THIRD_GEAR（默认）保留更多细节
     */
    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban addWatermark(boolean watermark) {
        this.watermark = watermark;
        return this;
    }

    /**
     * 订阅时才压缩；参数在调用时取定，之后再改动本实例不影响已返回的Observable
     */
    public Observable<FileType> asTypeObservable() {
        // The path must be loaded before this call.
        final String path = Preconditions.checkNotNull(mPath, "path == null");
        // FIRST_GEAR gives a 1280 px long side and 200 KB. Every other gear gives 1920 px and 500
        // KB.
        final int maxSide = gear == FIRST_GEAR ? 1280 : 1920;
        final long maxSize = (gear == FIRST_GEAR ? 200 : 500) * 1024L;
        final boolean addWatermark = watermark;
        // compress runs on the subscribing thread. An IOException from it reaches the subscriber's
        // onError.
        return Observable.fromCallable(() -> new FileType(1, compress(path, maxSide, maxSize, addWatermark)));
    }

    private File compress(String path, int maxSide, long maxSize, boolean addWatermark) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the width and height without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // When the file cannot be decoded, the reported size stays at zero or below, so the method
        // fails early.
        if (longSide <= 0) {
            throw new IOException("无法读取图片：" + path);
        }
        // 先按2的幂粗略缩小解码，再按比例精确缩放到长边不超过maxSide
        int sample = 1;
        while (longSide / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // A mutable decode lets the watermark be drawn straight onto the bitmap when no transform
        // is needed.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("无法读取图片：" + path);
        }

        Matrix matrix = new Matrix();
        // The factor is capped at 1, so images smaller than maxSide are never enlarged.
        float scale = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            matrix.postScale(scale, scale);
        }
        int angle = getSpinAngle(path);
        if (angle != 0) {
            matrix.postRotate(angle);
        }
        // createBitmap is skipped when there is neither a scale nor a rotation.
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the source bitmap itself. The source is recycled only when a
            // new bitmap was made.
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }
        if (addWatermark) {
            // A bitmap from createBitmap may be immutable. A mutable ARGB_8888 copy is passed to
            // WatermarkUtils.addWatermark instead.
            if (!bitmap.isMutable()) {
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap.recycle();
                bitmap = copy;
            }
            WatermarkUtils.addWatermark(bitmap);
        }

        // 质量从90开始逐步降低，直到不超过maxSize（最低到20）
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        // Quality goes 90, 80, …, 20, so there are at most eight encodes. If the image is still
        // over maxSize at 20, that last result is written anyway.
        while (stream.size() > maxSize && quality > 20) {
            quality -= 10;
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        // The JPEG bytes are already in the stream, so the bitmap's memory can be freed before the
        // file write.
        bitmap.recycle();

        File result = FileHelper.createFile();
        try (FileOutputStream fos = new FileOutputStream(result)) {
            stream.writeTo(fos);
        }
        return result;
    }

    /**
     * 照片的EXIF旋转角度
     */
    private static int getSpinAngle(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
