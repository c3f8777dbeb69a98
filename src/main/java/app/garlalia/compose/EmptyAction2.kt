package app.garlalia.compose

/**
 * Stateless no-op, so the single INSTANCE can be shared everywhere.
 */
internal class EmptyAction : Function0<Unit> {
    override fun invoke() {}

    companion object {
        val INSTANCE = EmptyAction()
    }
}
