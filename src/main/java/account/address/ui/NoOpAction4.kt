/*
 * Supplies a stateless no-op callback, CoinCard's default for onShowBalance.
 */
package account.address.ui

internal object NoOpAction4 : () -> Unit { override fun invoke() {} }
