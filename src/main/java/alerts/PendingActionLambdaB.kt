package alerts

internal class PendingActionLambdaB(
    private val topBar: TopBarVariant,
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException for any other TopBarVariant before the throw below is
        // reached.
        topBar as TopBarVariant.Navigation.BackButtonWithTextMenu
        TopBarEvent.MenuClick
        // Always throws.
        throw NullPointerException()
    }
}
