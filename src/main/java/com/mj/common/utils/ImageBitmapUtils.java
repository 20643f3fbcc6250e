/*
 * Converts an android.media.Image into a Bitmap in two steps. First the bytes of every plane are
 * copied back to back into one array. That array is then read as a full-size luma plane followed
 * by two quarter-size chroma planes, and each pixel is converted with integer arithmetic;
 * imageToBitmap always passes isReverse as true.
 */
package com.mj.common.utils;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public class ImageBitmapUtils {

    public static Bitmap imageToBitmap(Image image) {
        byte[] data = getBytesFromImageReader(image);
        int width = image.getWidth();
        int height = image.getHeight();
        return yuvByteToBitmap(data, width, height, true);
    }


    private static byte[] getBytesFromImageReader(Image image) {
        Image.Plane[] planes = image
                .getPlanes();

        // Count the bytes in all planes.
        int size = 0;
        for (int i = 0; i < planes.length; i++) {
            // remaining() counts the bytes from each buffer's position to its limit, so the sum
            // sizes the output array exactly.
            size += planes[i].getBuffer().remaining();
        }

        //将以上bytes拷贝到imageBytes
        byte[] imageBytes = new byte[size];
        int lastCopiedByteIdx = 0;
        for (int i = 0; i < planes.length; i++) {
            ByteBuffer buffer = planes[i].getBuffer();
            int numOfBytesToBeCopied = buffer.remaining();
            // The bulk get advances each buffer's position, so the plane buffers are left fully
            // read.
            buffer.get(imageBytes, lastCopiedByteIdx,
                    numOfBytesToBeCopied);
            lastCopiedByteIdx += numOfBytesToBeCopied;
        }
        return imageBytes;
    }


    // Fixed-point YUV 4:2:0 to RGB conversion; isReverse swaps the order of the two chroma planes
    private static Bitmap yuvByteToBitmap(byte[] data, int width, int height, boolean isReverse) {
        int[] rgb = new int[width * height];
        int U = 0;
        int V = 0;
        int index = 0;
        if (isReverse) {
            // For 640x480 the luma plane takes 307200 bytes, so the first chroma plane starts at
            // 307200 and the second at 307200 + 76800 = 384000.
            U = (width * height);
            V = (width * height + (width * height >> 2));
        } else {
            U = (width * height + (width * height >> 2));
            V = (width * height);
        }
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int Y = (data[index] & 0x000000FF);
                int u = (data[U] & 0x000000FF) - 128;
                int v = (data[V] & 0x000000FF) - 128;
                // The coefficients are BT.601 factors scaled by 1024 (1.164 → 1192, 1.596 → 1634),
                // so each channel holds an 8-bit value times 1024, clamped to 262143 (2^18 − 1).
                Y = Y * 1192;
                int R = Y + 1634 * v;
                int G = Y - 833 * v - 400 * u;
                int B = Y + 2066 * u;
                R = (R < 0) ? 0 : ((R > 262143) ? 262143 : R);
                G = (G < 0) ? 0 : ((G > 262143) ? 262143 : G);
                B = (B < 0) ? 0 : ((B > 262143) ? 262143 : B);
                // The shifts drop the 10 fractional bits and put R in bits 16–23, G in 8–15 and B
                // in 0–7; Y=128 with u=v=0 gives 152576 >> 10 = 149 per channel, or 0x959595.
                rgb[index] = ((R << 6) & 0xff0000) | ((G >> 2) & 0xff00) | ((B >> 10) & 0xff);

                // each chroma sample covers two horizontal pixels
                if ((index & 1) == 1) {
                    V++;
                    U++;
                }
                index++;
            }
            // each chroma row covers two pixel rows
            if ((i & 1) == 0) {
                // After an even row the chroma indexes rewind half a row, so the next row reuses
                // the same samples; after an odd row they stay on the next chroma row.
                V -= (width >> 1);
                U -= (width >> 1);
            }
        }
        return Bitmap.createBitmap(rgb, width, height, Bitmap.Config.RGB_565);
    }

}
