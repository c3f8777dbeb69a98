/*
 * Callback that accepts a string and does nothing with it.
 */
package voucher

 object EmptyStringHandler : (String) -> Unit {
    override fun invoke(
        p1: String
    ) {
    }
}
