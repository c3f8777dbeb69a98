package typeface

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fendavel.shop.R

/**
 * Applies the design system's text styles to a TextView: headings are bold and step down in size
 * with [style] (1 largest); body text steps down the same way and is bold on request.
 */
object TypefaceHelper {
    private val headingSizes = floatArrayOf(24f, 20f, 18f, 16f, 14f, 12f)
    private val bodySizes = floatArrayOf(16f, 14f, 12f)

    fun applyHeading(view: TextView, style: Int) {
        view.typeface = loadTypeface(view.context, "roboto_bold.ttf") ?: Typeface.DEFAULT_BOLD
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, headingSizes[(style - 1).coerceIn(0, headingSizes.size - 1)])
        view.setTextColor(defaultColor(view.context))
    }

    fun applyBody(view: TextView, style: Int, isBold: Boolean) {
        val name = if (isBold) "roboto_bold.ttf" else "roboto_regular.ttf"
        view.typeface = loadTypeface(view.context, name) ?: if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodySizes[(style - 1).coerceIn(0, bodySizes.size - 1)])
        view.setTextColor(defaultColor(view.context))
    }

    /** Reads a font file from the app's assets; null when the file cannot be read. */
    fun loadTypeface(context: Context, fileName: String): Typeface? =
        try {
            Typeface.createFromAsset(context.assets, fileName)
        } catch (e: RuntimeException) {
            null
        }

    fun defaultColor(context: Context): Int = ContextCompat.getColor(context, R.color.color_high_emphasis)
}
