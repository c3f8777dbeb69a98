/*
 * A no-argument callback whose invoke is empty, so calling it changes nothing.
 */
package app.galdatro.place

object EmptyAction3 : Function0<Unit> {
    override fun invoke() {
    }
}
