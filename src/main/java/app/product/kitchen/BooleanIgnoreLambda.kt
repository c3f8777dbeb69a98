/*
 * Singleton Boolean callback that ignores its argument and does nothing.
 */
package app.product.kitchen

internal object BooleanIgnoreLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
