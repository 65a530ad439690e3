/*
 * Detects an image's type or orientation by offering one marked stream to each header parser in
 * list order and returning the first known answer. getImageType and getOrientation first make sure
 * the stream supports mark, wrapping it with the array pool when it does not, then mark it. They
 * then hand runTypeParsers or runParsers a callback that resets the stream after every parser, so
 * each parser reads from the same starting point. The class also holds small checks for arguments,
 * media-store URIs and a size limit.
 */
package app.image;

import android.net.Uri;

import com.bumptech.glide.load.ImageHeaderParser;

import e.c.a.l.i_2;
import e.c.a.l.j_2;
import e.c.a.l.t.c0.b_2;
import e.c.a.l.v.c.x;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageUtils {
    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, InputStream inputStream, b_2 arrayPool) throws IOException {
        // A null stream is reported as UNKNOWN, which is the same answer as when no parser
        // recognises the data.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new x(inputStream, arrayPool);
        }
        // 标记流，使每个解析器读取后都能重置到起点
        inputStream.mark(5242880);
        // Final copy so the anonymous callback can capture the stream, which may be the wrapper
        // rather than the caller's original.
        final InputStream stream = inputStream;
        return runTypeParsers(list, new j_2() {
            @Override
            public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                // The reset sits in finally so the next parser starts at the mark even if this one
                // throws.
                try {
                    return imageHeaderParser.getType(stream);
                } finally {
                    stream.reset();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, final b_2 arrayPool) throws IOException {
        if (inputStream == null) {
            // A null stream returns -1, which is indistinguishable from no parser finding an
            // orientation.
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new x(inputStream, arrayPool);
        }
        // 标记流，使每个解析器读取后都能重置到起点
        inputStream.mark(5242880);
        final InputStream stream = inputStream;
        return runParsers(list, new i_2() {
            @Override
            public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(stream, arrayPool);
                } finally {
                    stream.reset();
                }
            }
        });
    }

    /**
     * Returns the first result that is not UNKNOWN. For example, parsers answering UNKNOWN, PNG
     * and JPEG yield PNG, and the third parser is never asked; an empty list yields UNKNOWN.
     */
    public static ImageHeaderParser.ImageType runTypeParsers(List<ImageHeaderParser> list, j_2 reader) throws IOException {
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            ImageHeaderParser.ImageType type = reader.a(list.get(i2));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * True only when neither value is Integer.MIN_VALUE and the pair fits within 512 by 384. For
     * example, 512 by 384 passes, while 513 by 10 fails.
     */
    public static boolean isWithinSizeLimit(int i2, int i3) {
        return i2 != Integer.MIN_VALUE && i3 != Integer.MIN_VALUE && i2 <= 512 && i3 <= 384;
    }

    /**
     * -1 means no orientation was found, so the first parser to return any other value wins; an
     * empty list gives -1.
     */
    public static int runParsers(List<ImageHeaderParser> list, i_2 reader) throws IOException {
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            int orientation = reader.a(list.get(i2));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }
}
