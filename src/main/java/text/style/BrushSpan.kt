/*
 * Applies an optional alpha and a brush-derived shader to text as a span. The shader is sized from
 * lastSize, a packed size set from outside; until it is set, only the alpha is applied. The last
 * shader is cached with its size and reused while the size is unchanged.
 */
package text.style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.functional2.Brush
import app.geometry.Size
import kotlin.math.roundToInt

class BrushSpan(
    private val brushFactory: Brush,
    private val alpha: Float,
) : CharacterStyle(), UpdateAppearance {
    var lastSize: Long = Size.Unspecified.packedValue
    private var cachedShader: Pair<Size, Shader>? = null

    override fun updateDrawState(textPaint: TextPaint) {
        if (!alpha.isNaN()) {
            // Clamps to 0..1 before scaling, so 0.5 gives 128 after rounding and 1.4 gives 255; a
            // NaN alpha leaves the paint's alpha as it was.
            textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }

        if (lastSize == Size.Unspecified.packedValue) {
            // No size is known yet, so no shader can be created.
            return
        }

        val shader = cachedShader?.let { (cachedSize, cachedShader) ->
            when (cachedSize.packedValue) {
                lastSize -> cachedShader
                else -> null
            }
        } ?: brushFactory.createShader(Size(lastSize))

        textPaint.shader = shader
        cachedShader = Size(lastSize) to shader
    }
}
