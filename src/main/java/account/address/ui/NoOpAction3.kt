/*
 * Supplies a stateless no-op callback, CoinCard's default for onWithdrawClick.
 */
package account.address.ui

internal object NoOpAction3 : () -> Unit { override fun invoke() {} }
