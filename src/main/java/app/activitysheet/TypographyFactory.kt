/*
 * Builds a Typography view from a Context. The text is parsed as legacy-mode HTML, colored with
 * high emphasis and made link-tappable, and a font from the app assets is applied when a path is
 * given.
 */
package app.activitysheet

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.fendavel.shop.R
import com.fendavel.shop.core.design.text.Typography

class TypographyFactory(
    private val text: String,
    private val fontAssetPath: String?
) : (Context) -> Typography {
    override fun invoke(context: Context): Typography = Typography(context).apply {
        // The qualified name picks the constructor string, because a plain text inside apply would
        // mean the view's own property.
        this.text = HtmlCompat.fromHtml(
            this@TypographyFactory.text,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_high_emphasis
            )
        )
        // Links from the parsed HTML respond to taps only with this movement method set; without
        // it they only render.
        movementMethod = LinkMovementMethod.getInstance()
        // With a null path the view keeps its default typeface. Otherwise "x.ttf" loads
        // "font/x.ttf", and a missing asset makes createFromAsset throw.
        fontAssetPath?.let { path ->
            typeface = Typeface.createFromAsset(
                context.assets, "font/$path"
            )
        }
    }
}
