/*
 * Renders a fixed HTML string into a given TextView after forcing its text color to black.
 */
package app.campaign.ui

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.widget.TextView

private class HtmlTextSetter(private val html: String) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        view.setTextColor(Color.BLACK)
        // API 24 and later take a mode flag, while older releases use the single-argument form.
        view.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }
}
