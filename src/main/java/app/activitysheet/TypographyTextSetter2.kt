/*
 * Sets a Typography view's text by parsing the string as HTML in legacy mode; a non-TextView
 * Typography throws ClassCastException.
 */
package app.activitysheet

import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.fendavel.shop.core.design.text.Typography

class TypographyTextSetter2(val text: String) : (Typography) -> Unit {
    override fun invoke(tv: Typography) {
        val textView = tv as TextView
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
