/*
 * Answers whether a dialog state is the ShowDialog case.
 */
package dlp.ui.callbacks

import app.home.state.DialogAction

class IsSpecialStateLambda(
    val state: DialogAction,
) : () -> Boolean {
    override fun invoke(): Boolean = state is DialogAction.ShowDialog
}
