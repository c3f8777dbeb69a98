package app.activitysheet

// Runs the wrapped action.
class DismissActionLambda(
    private val action: () -> Unit
) : Function0<Unit> {
    /**
     * Exceptions from the wrapped action reach the caller unchanged; none are caught.
     */
    override fun invoke() = action()
}
