/*
 * Crops a bitmap to a circle by painting a filled circle on a new square bitmap, then drawing the
 * source over it with SRC_IN. SRC_IN keeps source pixels only where the circle is, so the circle
 * must be drawn first. Equality and hash depend only on the class, so any two instances compare
 * equal.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil.size.Size
import kotlin.math.min

/** Create the image as a circle */
class CircleCropTransformation : ImageTransformation {

    override val key = javaClass.name

    override fun transform(input: Bitmap, size: Size) = run {
        // The shorter side sets the output, so a 200x100 input gives a 100x100 result.
        val diameter = min(input.width, input.height)

        val radius = diameter / 2f

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val outputConfig = input.config ?: Bitmap.Config.ARGB_8888
        val output = Bitmap.createBitmap(diameter, diameter, outputConfig)
        Canvas(output).apply {
            drawCircle(radius, radius, radius, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // These offsets centre the source. For 200x100 with radius 50, it draws at x=-50, y=0,
            // so the long side is cut evenly on both ends.
            drawBitmap(input, radius - input.width / 2f, radius - input.height / 2f, paint)
        }
        output
    }

    override fun equals(other: Any?) = other is CircleCropTransformation

    override fun hashCode() = javaClass.hashCode()
}
