/*
 * Wraps a String callback as a function object that passes each value on unchanged.
 */
package voucher

class VoucherCodeCallback2(private val onValueChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) = onValueChange(value)
}
