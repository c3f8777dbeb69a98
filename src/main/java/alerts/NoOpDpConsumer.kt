/*
 * CartBottomBar's default onPrimaryClick, which ignores the reported bar height.
 */
package alerts

import androidx.compose.ui.unit.Dp

object NoOpDpConsumer : (Dp) -> Unit {
    override fun invoke(value: Dp) {}
}
