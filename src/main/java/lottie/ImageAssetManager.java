/*
 * Keeps the map of image assets for a Lottie drawable and replaces their bitmaps under a shared
 * lock. The constructor adopts the caller's map only when the callback is a View, taking the
 * Context from it. Otherwise it uses a new empty map and leaves the context null.
 */
package lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

public final class ImageAssetManager {

    public static final Object LOCK = new Object();

    public final Context context;

    public final Map<String, LottieImageAsset> imageAssets;

    public final String imageAssetFolder;

    public ImageAssetManager(Drawable.Callback callback, Map imageAssets) {
        // No image asset folder is configured, so this check never throws.
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
        imageAssetFolder = null;
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            context = null;
            return;
        }
        context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
    }

    public final void updateBitmap(String id, Bitmap bitmap) {
        synchronized (LOCK) {
            // The lock is static, so bitmap updates from every instance are serialized. An id
            // missing from the map makes get return null, and the call then throws
            // NullPointerException.
            imageAssets.get(id).setBitmap(bitmap);
        }
    }
}
