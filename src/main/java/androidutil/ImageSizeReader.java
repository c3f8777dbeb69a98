/*
 * Reads an image's width and height from fixed header offsets for BMP, GIF and PNG, and for JPEG
 * by scanning for signatureA followed by signatureB or signatureC. Each call wraps the given
 * stream through a0_2.g and a0_2.b.
 */
package androidutil;

import com.qiscus.sdk.chat.core.data.model.urlsextractor.Dimension;

import java.io.IOException;
import java.io.InputStream;
import java.util.InvalidPropertiesFormatException;

import jc0.a0_2;
import jc0.h0_2;
import jc0.k_2;

public final class ImageSizeReader {
    public static final k_2 signatureA =
        k_2.a_2.b("");

    public static final k_2 signatureB =
        k_2.a_2.b("");

    public static final k_2 signatureC =
        k_2.a_2.b("");

    public static Dimension readBmpDimension(InputStream inputStream) throws IOException {
        h0_2 source =  a0_2.b(a0_2.g(inputStream));

        // Offset 18 is the BMP width field, with the height right after it.
        source.skip(18);
        int width = source.K0();
        int height = source.K0();

        return new Dimension(width, height);
    }

    public static Dimension readGifDimension(InputStream inputStream) throws IOException {
        h0_2 source =  a0_2.b(a0_2.g(inputStream));

        // Offset 6 is the GIF logical screen width, followed by the height.
        source.skip(6);
        short width = source.h().shortValue();
        short height = source.h().shortValue();

        return new Dimension(width, height);
    }

    public static Dimension readJpegDimension(InputStream inputStream) throws IOException {
        h0_2 source =  a0_2.b(a0_2.g(inputStream));

        while (true) {
            // The loop has no end test; it leaves only by returning or by an exception from the
            // reads.
            if (!source.g0(signatureA.X.length).equals(signatureA)) {
                continue;
            }

            k_2 signature = source.g0(signatureA.X.length);
            if (!signature.equals(signatureB) && !signature.equals(signatureC)) {
                continue;
            }

            // Skipping 3 passes the two-byte segment length and one precision byte, so height
            // comes before width, as in the JPEG frame header.
            source.skip(3);
            short height = source.readShort().shortValue();
            short width = source.readShort().shortValue();

            // Any size that ends up negative as a short, e.g. 40000, is rejected.
            if (width < 0 || height < 0) throw new InvalidPropertiesFormatException("Invalid width and height");
            return new Dimension(width, height);
        }
    }

    public static Dimension readPngDimension(InputStream inputStream) throws IOException {
        h0_2 source =  a0_2.b(a0_2.g(inputStream));

        // Offset 16 passes the 8-byte PNG signature and the IHDR length and type, reaching the
        // 4-byte width, then height.
        source.skip(16);
        int width = source.readInt();
        int height = source.readInt();

        return new Dimension(width, height);
    }
}
