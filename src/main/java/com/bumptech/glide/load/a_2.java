/*
 * Asks a list of ImageHeaderParser instances, in list order, for an image's orientation or its
 * ImageType, and returns the first answer that is not the "unknown" value (-1 or UNKNOWN). Stream
 * input is made markable if needed and marked once, then reset after every parser so each one
 * reads from the same start. Buffer input is rewound after every parser instead. Null input
 * returns the unknown value without calling any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;


public final class a_2 {
    /**
     * Returns the first orientation other than -1. For example, if the first parser returns -1 and
     * the second returns 6, the stream is reset after each call and 6 is returned. A null stream,
     * an empty list, or all parsers returning -1 gives -1.
     */
    public static int a(ArrayPool pool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // reset() needs mark support. Without it the stream is wrapped in a buffered stream that
        // takes its byte arrays from the pool, and the parsers read that wrapper instead.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Marked so every parser can start reading from the beginning.
        inputStream.mark(5242880);
        int size = list.size();
        int orientation = -1;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                int result = imageHeaderParser.getOrientation(inputStream, pool);
                if (result != -1) {
                    orientation = result;
                    break;
                }
            } finally {
                // Runs on a hit, before the break takes effect, and also when a parser throws; an
                // exception still reaches the caller once the reset is done.
                inputStream.reset();
            }
        }
        return orientation;
    }

    /**
     * The same first-hit search for the image type, over a ByteBuffer. No pool or wrapper is
     * needed because a buffer can be rewound directly.
     */
    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // rewind() moves the position back to zero, so each later parser reads from index
                // 0 even if the buffer came in at a later position.
                byteBuffer.rewind();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * The stream form of the type search. It wraps and marks the stream as the orientation lookup
     * does, and returns UNKNOWN for null input, an empty list, or when every parser answers
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType c(ArrayPool pool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Marked so every parser can start reading from the beginning.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
