/*
 * A String callback that ignores its argument and has no effect.
 */
package app.galdatro.place

internal object NoOpStringAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
