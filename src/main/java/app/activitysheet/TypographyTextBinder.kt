/*
 * Update step for an existing Typography view. It replaces the view's text with the string parsed
 * as legacy-mode HTML and leaves color and movement method untouched.
 */
package app.activitysheet

import androidx.core.text.HtmlCompat
import com.fendavel.shop.core.design.text.Typography

class TypographyTextBinder(
    private val text: String
) : (Typography) -> Unit {
    override fun invoke(view: Typography) {
        view.text = HtmlCompat.fromHtml(
            text,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }
}
