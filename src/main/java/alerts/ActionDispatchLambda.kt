package alerts

internal class ActionDispatchLambda(
    private val topBar: TopBarVariant,
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless topBar is BackButtonWithDrawableMenu; always sends
        // BackEvent.
        val event = (topBar as TopBarVariant.BackButtonTopBar.BackButtonWithDrawableMenu).event
        event(SearchEvent.BackEvent)
    }
}
