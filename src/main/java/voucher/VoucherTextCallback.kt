/*
 * Function object that forwards every String it receives to the wrapped onChange callback.
 */
package voucher

class VoucherTextCallback(private val onChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) = onChange(value)
}
