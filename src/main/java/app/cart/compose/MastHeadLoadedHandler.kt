/*
 * Wraps a masthead image's position and model, unchanged, into HomeAction.OnMastHeadImpress and
 * hands it to a single callback each time it is invoked.
 */
package app.cart.compose

import app.dlp.ui.MastHeadImageUiModel
import app.home.state.HomeAction

internal class MastHeadLoadedHandler(
    private val onMastHeadLoaded: (HomeAction) -> Unit,
) : (Int, MastHeadImageUiModel) -> Unit {

    override fun invoke(position: Int, mastHeadImage: MastHeadImageUiModel) {
        onMastHeadLoaded(
            HomeAction.OnMastHeadImpress(
                position,
                mastHeadImage,
            ),
        )
    }
}
