/*
 * Holds blockCount ByteBlock rows; index starts at -1, so currentBlock() throws until a caller
 * sets it, and expand() scales all blocks into a new 2-D array with the rows reversed.
 */
package barcode;

public final class BlockBuffer {
    public final ByteBlock[] blocks;
    public final int blockSize;
    public final int blockCount;
    public int index;

    public BlockBuffer(int blockCount, int blockSize) {
        this.blocks = new ByteBlock[blockCount];
        for (int i = 0; i < blocks.length; i++) {
            // Each block gets (blockSize + 4) * 17 + 1 bytes, e.g. 103 for blockSize 2, while the
            // blockSize field keeps blockSize * 17, here 34.
            blocks[i] = new ByteBlock((blockSize + 4) *17 + 1);
        }
        this.blockSize = blockSize * 17;
        this.blockCount = blockCount;
        this.index = -1;
    }

    public final ByteBlock currentBlock() {
        return blocks[index];
    }

    public final byte[][] expand(int horizontalFactor, int verticalFactor) {
        final byte[][] targetArray = new byte[blockCount * verticalFactor][blockSize * horizontalFactor];
        int sourceBlockIndex = 0;

        int totalRows = blockCount * verticalFactor;
        for (int sourceRow = 0; sourceRow < totalRows; sourceRow++) {
            // Rows are flipped: with 2 blocks and verticalFactor 2, source rows 0 and 1 both come
            // from block 0 and land in target rows 3 and 2.
            int targetRow = totalRows - sourceRow - 1;
            sourceBlockIndex = sourceRow / verticalFactor;
            ByteBlock block = blocks[sourceBlockIndex];

            // This row replaces the preallocated one, so its length is block.data.length *
            // horizontalFactor, with each byte repeated horizontalFactor times.
            byte[] bytes = new byte[block.data.length * horizontalFactor];
            for (int k = 0; k < bytes.length; k++) {
                bytes[k] = block.data[k / horizontalFactor];
            }
            targetArray[targetRow] = bytes;
        }
        return targetArray;
    }
}
