/*
 * Holds a key string, fixed at construction and exposed through MidtransKeyProvider.
 */
package payment.midtrans

class MidtransKey(
    midtransKey: String,
) :
    MidtransKeyProvider {
    override val key: String = midtransKey
}
