package com.bumptech.glide.load;

import b3.x_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import v2.b_2;

public final class a_2 {
    /**
     * Returns the first orientation a parser reports other than -1, or -1 for a null stream or
     * when no parser gives one.
     */
    public static int a(b_2 pool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Without mark support reset() could not rewind between parsers, so such streams are
        // wrapped first.
        if (!inputStream.markSupported()) {
            inputStream = new x_2(inputStream, pool);
        }
        // Marked so every parser can start reading from the beginning.
        inputStream.mark(5242880);
        int size = list.size();
        int orientation = -1;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                int result = imageHeaderParser.b(inputStream, pool);
                if (result != -1) {
                    orientation = result;
                    break;
                }
            } finally {
                // In finally, so the stream is rewound even when a parser throws or the loop
                // breaks on a match.
                inputStream.reset();
            }
        }
        return orientation;
    }

    /**
     * A null buffer gives UNKNOWN without asking any parser.
     */
    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.a(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                n3.a_2.c(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same probing as a(): the first non-UNKNOWN type wins, and the stream is rewound after every
     * parser.
     */
    public static ImageHeaderParser.ImageType c(b_2 pool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new x_2(inputStream, pool);
        }
        // Marked so every parser can start reading from the beginning.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.c(inputStream);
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
