/*
 * A callback on BottomSheetState that accepts any state and does nothing.
 */
package app.campaign.ui

import app.state4.BottomSheetState

object IgnoreItemLambda : (BottomSheetState) -> Unit {
    override fun invoke(it: BottomSheetState) {}
}
