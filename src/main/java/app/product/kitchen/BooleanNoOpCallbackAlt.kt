/*
 * Accepts a Boolean and returns Unit without any other effect.
 */
package app.product.kitchen

object BooleanNoOpCallbackAlt : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
