package app.cart.ui5

/** Default tab click listener that does nothing. */
object EmptyPlacementListener : (Int, HomeTabUiModel) -> Unit {
    /**
     * Ignores the index and the tab, so a tab click does nothing.
     */
    override fun invoke(index: Int, tab: HomeTabUiModel) {}
}
