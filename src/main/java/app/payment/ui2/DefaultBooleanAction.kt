/*
 * No-op switch handler that ignores the new checked value.
 */
package app.payment.ui2

internal object DefaultBooleanAction: (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
