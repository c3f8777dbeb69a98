package alerts

internal class PendingActionLambdaA(
    private val topBar: TopBarVariant,
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException for any other TopBarVariant.
        (topBar as TopBarVariant.BackButtonTopBar.BackButtonWithTextMenu).event(SearchEvent.BackEvent)
    }
}
