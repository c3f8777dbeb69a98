/*
 * A callback object that takes an Int and two Booleans, ignores them all and does nothing.
 */
package alerts

object NoOpThreeArgFunction : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(value: Int, isLeft: Boolean, isRight: Boolean) = Unit
}
