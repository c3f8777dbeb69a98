package app.garlalia.compose

/*
 * Callback action that does nothing.
 */
internal object EmptyAction : Function0<Unit> {
    /**
     * A stateless singleton, so one shared instance serves every caller that needs a no-op.
     */
    override fun invoke() {
    }
}
