/*
 * A fixed-length zeroed byte array plus a position starting at 0.
 */
package barcode;

public final class ByteBlock {
        public final byte[] data;
        public int position;

        public ByteBlock(int length) {
            this.data = new byte[length];
            this.position = 0;
        }
    }
