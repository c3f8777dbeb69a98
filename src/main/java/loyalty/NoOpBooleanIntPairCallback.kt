/*
 * Second do-nothing callback with the same Boolean and Int shape.
 */
package loyalty

private object NoOpBooleanIntPairCallback : (Boolean, Int) -> Unit {
    override fun invoke(refresh: Boolean, index: Int) = Unit
}
