/*
 * A no-argument placeholder callback; invoking it has no effect at all.
 */
package app.galdatro.place

object EmptyAction2 : Function0<Unit> {
    override fun invoke() {
    }
}
