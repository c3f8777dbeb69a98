/*
 * Each invocation calls supplier once and passes its Boolean result to onResult.
 */
package app.product.kitchen

internal class BooleanCallbackAdapter(
    private val supplier: () -> Boolean,
    private val onResult: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() { onResult(supplier()) }
}
