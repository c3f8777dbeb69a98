/*
 * Wraps a masthead click's position and image model, unchanged, into HomeAction.OnMastHeadClick
 * and hands it to a single callback each time it is invoked.
 */
package app.cart.compose

import app.dlp.ui.MastHeadImageUiModel
import app.home.state.HomeAction

internal class MastHeadClickHandler(
    private val onMastHeadClick: (HomeAction) -> Unit,
) : (Int, MastHeadImageUiModel) -> Unit {

    override fun invoke(position: Int, mastHeadImage: MastHeadImageUiModel) {
        onMastHeadClick(
            HomeAction.OnMastHeadClick(
                position,
                mastHeadImage,
            ),
        )
    }
}
