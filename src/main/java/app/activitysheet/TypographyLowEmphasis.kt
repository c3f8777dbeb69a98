/*
 * Creates a Typography view showing the text parsed as legacy-mode HTML, in the low-emphasis color
 * and with tappable links. Unlike TypographyFactory, it never sets a custom typeface.
 */
package app.activitysheet

import android.content.Context
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.fendavel.shop.R
import com.fendavel.shop.core.design.text.Typography

class TypographyLowEmphasis(
    private val text: String
) : (Context) -> Typography {
    override fun invoke(context: Context): Typography = Typography(context).apply {
        this.text = HtmlCompat.fromHtml(
            this@TypographyLowEmphasis.text,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_low_emphasis
            )
        )
        // Without this movement method, links in the parsed HTML would render but not respond to
        // taps.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
