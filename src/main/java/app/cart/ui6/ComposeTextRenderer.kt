/*
 * Holds a modifier and text until composition, when calling the instance emits a LabelWithIndex
 * with them.
 */
package app.cart.ui6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import section.LabelWithIndex

class ComposeTextRenderer(
    private val bitsA: Int,
    private val modifier: Modifier,
    private val text: String,
) {
    @Composable
    operator fun invoke() {

        LabelWithIndex(modifier, text)
    }

}
