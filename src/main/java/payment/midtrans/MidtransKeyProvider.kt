/*
 * Read-only access to a key string; MidtransKey implements it.
 */
package payment.midtrans

interface MidtransKeyProvider {
    val key: String
}
