package alerts

internal class ActionDispatchLambda(
    private val topBar: TopBarVariant,
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless topBar is BackButtonWithDrawableMenu; always sends
        // NavigateBack.
        val event = (topBar as TopBarVariant.Navigation.BackButtonWithDrawableMenu).event
        event(TopBarEvent.NavigateBack)
    }
}
