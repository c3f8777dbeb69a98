/*
 * Composable callable object that passes its title and subtitle to ResultUtils.showLabel.
 */
package ui.content

import androidx.compose.runtime.Composable
import util.ResultUtils

class LabelContent(private val title: String, private val subtitle: String) {

    @Composable
    operator fun invoke() {
        ResultUtils.showLabel(title, subtitle)
    }

}
