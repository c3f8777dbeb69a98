/*
 * Adapts a one-argument content callback by also passing the stored index plus one.
 */
package app.cart.compose

import app.dlp.ui.MastHeadImageUiModel

class ContentIndexHandler(
    private val index: Int,
    private val onContent: (Int, MastHeadImageUiModel) -> Unit
) : Function1<MastHeadImageUiModel, Unit> {
    override fun invoke(content: MastHeadImageUiModel) = onContent(index + 1, content)
}
