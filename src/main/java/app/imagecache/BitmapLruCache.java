/*
 * An LruCache of bitmaps keyed by string whose entries are weighed in kilobytes, so maxSizeKb caps
 * the total number of kilobytes held.
 */
package app.imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.clevertap.android.sdk.Logger;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int maxSizeKb) {
        super(maxSizeKb);
    }

    @Override // android.util.LruCache
    public final int sizeOf(String str, Bitmap bitmap) {
        Logger.v("CleverTap.ImageCache: have image of size: " + (bitmap.getByteCount() / 1024) + "KB" + " for key: " + str);
        // Integer division means a bitmap under 1024 bytes weighs 0, and a 1920x1080 ARGB_8888
        // bitmap of 8294400 bytes weighs 8100.
        return bitmap.getByteCount() / 1024;
    }
}
