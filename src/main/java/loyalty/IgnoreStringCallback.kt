/*
 * A (String) -> Unit callback that ignores the string it receives.
 */
package loyalty

internal object IgnoreStringCallback: (String) -> Unit {
    override fun invoke(value: String) = Unit
}
