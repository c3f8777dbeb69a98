/*
 * Orders either layout nodes or files, depending on kind. Kind 0 compares nodes by the float at
 * u1.n.r1 and breaks ties with z(). Any other kind sorts files by modification time, oldest first.
 */
package app.layout;

import androidx.compose.ui.node.e_2;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import m80.Intrinsics;

public final class OrderingComparator implements Comparator {
    public final int kind;

    @Override
    public int compare(Object a, Object b) {
        if (this.kind == 0) {
            // Same z-index: fall back to the placement order.
            int sameIndex = ((e_2)a).u1.n.r1 == ((e_2)b).u1.n.r1 ? 1 : 0;
            return sameIndex != 0 ? Intrinsics.i(((e_2)a).z(), ((e_2)b).z()) : Float.compare(((e_2)a).u1.n.r1, ((e_2)b).u1.n.r1);
        }
        Charset charset = io.sentry.cache.a_2.Z0;
        // Files with equal timestamps compare as equal, and lastModified returns 0 for a missing
        // file.
        return Long.compare(((File)a).lastModified(), ((File)b).lastModified());
    }

    public OrderingComparator(int kind) {
        this.kind = kind;
    }
}
