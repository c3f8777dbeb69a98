/*
 * Callback that takes a Boolean and does nothing with it.
 */
package app.product.kitchen

object BooleanNoOpCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
