/*
 * A function object with no arguments whose call does nothing and returns Unit.
 */
package alerts

object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
