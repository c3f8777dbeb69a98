/*
 * Turns any Drawable into a Bitmap of a requested config and size. A BitmapDrawable whose bitmap
 * already fits is returned as it is. Any other drawable is drawn onto a newly allocated bitmap,
 * scaled by the factor ModelMappers.computeScale gives for its intrinsic and target dimensions.
 */
package app.imageloader.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.shop.mapper.ModelMappers
import app.util.Rounding

object DrawableBitmaps {
    fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config?, size: Size, scale: Scale, allowInexactSize: Boolean): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // Reuse needs the bitmap's config to equal the effective one, which is ARGB_8888 when
            // config is null or Bitmaps.isHardware reports it. It also needs either
            // allowInexactSize or a scale of exactly 1.0, and when SizeResolver.isFixed(size)
            // holds, the bitmap's own dimensions serve as the target.
            if (bitmap.config == (if (config != null && !Bitmaps.isHardware(config)) config else Bitmap.Config.ARGB_8888) && (allowInexactSize || ModelMappers.computeScale(
                    bitmap.width,
                    bitmap.height,
                    if (SizeResolver.isFixed(size)) bitmap.width else size.width.toPx(
                        scale
                    ),
                    if (SizeResolver.isFixed(size)) bitmap.height else size.height.toPx(
                        scale
                    ),
                    scale
                ) == 1.0)
            ) {
                // This returns the drawable's own bitmap object, not a copy.
                return bitmap
            }
        }
        val mutableDrawable = drawable.mutate()
        val bitmapDrawable = if (mutableDrawable is BitmapDrawable) mutableDrawable as BitmapDrawable else null
        val bitmapForWidth = if (bitmapDrawable != null) bitmapDrawable.bitmap else null
        // Non-positive intrinsic sizes, such as -1 for drawables that have none, fall back to 512.
        val intrinsicWidth = (if (bitmapForWidth != null) bitmapForWidth.width else mutableDrawable.intrinsicWidth).takeIf { width -> width > 0 } ?: 512
        val bitmapForHeight = if (mutableDrawable is BitmapDrawable) (mutableDrawable as BitmapDrawable).bitmap else null
        val intrinsicHeight = (if (bitmapForHeight != null) bitmapForHeight.height else mutableDrawable.intrinsicHeight).takeIf { height -> height > 0 } ?: 512
        val multiplier =
            ModelMappers.computeScale(
                intrinsicWidth,
                intrinsicHeight,
                if (SizeResolver.isFixed(size)) intrinsicWidth else size.width.toPx(
                    scale
                ),
                if (SizeResolver.isFixed(size)) intrinsicHeight else size.height.toPx(
                    scale
                ),
                scale
            )
        // Example: an intrinsic size of 200x100 with a multiplier of 0.5 gives a 100x50 bitmap.
        val targetWidth = Rounding.round(intrinsicWidth * multiplier)
        val targetHeight = Rounding.round(multiplier * intrinsicHeight)
        val result = Bitmap.createBitmap(
            targetWidth,
            targetHeight,
            if (config == null || Bitmaps.isHardware(config)) Bitmap.Config.ARGB_8888 else config
        )
        // The bounds are saved so the drawable can be drawn at the target size and then given back
        // its earlier bounds.
        val rect = mutableDrawable.getBounds()
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
        mutableDrawable.setBounds(0, 0, targetWidth, targetHeight)
        mutableDrawable.draw(Canvas(result))
        mutableDrawable.setBounds(left, top, right, bottom)
        return result
    }
}
