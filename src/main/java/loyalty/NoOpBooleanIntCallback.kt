/*
 * Boolean and index callback that ignores both arguments and does nothing.
 */
package loyalty

private object NoOpBooleanIntCallback : (Boolean, Int) -> Unit {
    override fun invoke(refreshOrFlag: Boolean, slot: Int) = Unit
}
