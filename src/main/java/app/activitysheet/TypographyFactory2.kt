/*
 * Builds a Typography view per Context showing HTML-rendered text, at most two lines with a
 * trailing ellipsis, in an optional asset font.
 */
package app.activitysheet

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.fendavel.shop.R
import com.fendavel.shop.core.design.text.Typography

class TypographyFactory2(
    private val text: String,
    private val fontPath: String?
) : (Context) -> Typography {
    override fun invoke(context: Context): Typography {
        return Typography(context).apply {
            textSize = 12.0f
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            // The qualified this picks the factory's text, not the view's own text property.
            setText(HtmlCompat.fromHtml(this@TypographyFactory2.text, 0))
            setTextColor(ContextCompat.getColor(context, R.color.color_high_emphasis))
            // A fontPath such as "a.ttf" loads "font/a.ttf" from assets; null keeps the default
            // typeface.
            if (fontPath != null) typeface = Typeface.createFromAsset(
                context.assets, "font/${fontPath}"
            )
        }
    }
}
