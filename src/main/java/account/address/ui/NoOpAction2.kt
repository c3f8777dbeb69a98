/*
 * Supplies a stateless no-op callback, CoinCard's default for onDepositClick.
 */
package account.address.ui

internal object NoOpAction2 : () -> Unit { override fun invoke() {} }
