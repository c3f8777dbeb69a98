package app.cart.ui5

import app.navhost.BottomBarItem

/**
 * Bottom bar item callback that ignores every item it receives.
 */
object NoOpResultHandler : Function1<BottomBarItem, Unit> {
    override fun invoke(item: BottomBarItem) {}
}
