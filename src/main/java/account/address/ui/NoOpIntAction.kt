/*
 * Ignores its Int argument and is CoinCard's default for onEditLocation.
 */
package account.address.ui

internal object NoOpIntAction : (Int) -> Unit { override fun invoke(p1: Int) {} }
