/*
 * Derives the image cache size from the heap limit; the cache field itself is not assigned here.
 */
package app.imagecache;

public final class CacheConfig {
    public static BitmapLruCache cache;
    public static final int cacheSizeKb;
    public static final int maxMemoryKb;

    // Sizes are in kilobytes.
    static {
        long maxMemory = Runtime.getRuntime().maxMemory();
        maxMemoryKb = (int) Math.min(maxMemory / 1024, Integer.MAX_VALUE);
        // A 512 MB heap gives 524288/32 = 16384, which is below the 20480 floor, so 20480 is used.
        cacheSizeKb = Math.max(maxMemoryKb / 32, 20480);
    }
}
