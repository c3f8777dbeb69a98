/*
 * Holds the asset source and the font caches used to resolve fonts for a Lottie drawable. The
 * AssetManager comes from the host view's context when the drawable callback is a View.
 */
package lottie;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import lottie.model.FontAssetManager;

import lottie.utils.Logger;

public final class FontAssets {

    public final AssetManager assets;

    public final FontAssetManager fontAssetManager = new FontAssetManager();

    public final HashMap fontMap = new HashMap<>();

    public final HashMap fontFamilyMap = new HashMap<>();

    /**
     * Default font file extension.
     */
    public String fontExtension = ".ttf";

    public FontAssets(Drawable.Callback callback) {
        // Without a hosting View there is no Context to read assets from, so assets stays null and
        // only a warning is logged.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }

        Context context = ((View) callback).getContext();
        assets = context.getAssets();
    }
}
