/*
 * Parses an HTML string into styled text using the given parsing flags.
 */
package app.display;

import android.text.Html;
import android.text.Spanned;

public final class HtmlHelper {
    public static final Spanned fromHtml(int flags, String source) {
        return Html.fromHtml(source, flags);
    }
}
