/*
 * Zero-argument action whose invoke does nothing and returns Unit.
 */
package loyalty

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
