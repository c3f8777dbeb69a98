/*
 * A no-argument callback that does nothing when invoked and returns Unit.
 */
package app.galdatro.place

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
