/*
 * Composable callable object that forwards the title, the subtitle and every page, nulls included,
 * to ResultUtils.showLabel as varargs.
 */
package ui.content

import androidx.compose.runtime.Composable
import util.ResultUtils

class TextWithPages(private val title: String, private val subtitle: String, private vararg val pages: Any?) {

    @Composable
    operator fun invoke() {
        ResultUtils.showLabel(title, subtitle, *pages)
    }

}
