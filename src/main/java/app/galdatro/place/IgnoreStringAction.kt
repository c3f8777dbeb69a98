/*
 * A String callback that discards its argument and does nothing.
 */
package app.galdatro.place

object IgnoreStringAction : Function1<String, Unit> {
    override fun invoke(value: String) {
    }
}
