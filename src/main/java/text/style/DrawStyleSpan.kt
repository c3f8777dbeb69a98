/*
 * Applies a fill or stroke draw style to text paint as a span. For a stroke it copies the width
 * and miter, maps the integer join and cap codes to Paint enums, with unknown codes falling back
 * to MITER and BUTT, and sets the path effect from the style.
 */
package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.drawstyle.DrawStyle
import app.drawstyle.Fill
import app.drawstyle.Stroke
import app.functional2.AndroidPathEffect

class DrawStyleSpan(
    val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint == null) return
        when (drawStyle) {
            Fill -> {
                paint.style = Paint.Style.FILL
            }


            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = drawStyle.width
                paint.strokeMiter = drawStyle.miter
                paint.strokeJoin = when (drawStyle.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (drawStyle.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // A null path effect resets the paint's effect to null rather than keeping an
                // earlier one.
                paint.pathEffect = drawStyle.pathEffect?.let { (it as AndroidPathEffect).nativePathEffect }
            }
        }
    }
}
