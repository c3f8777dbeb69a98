/*
 * No-op callback, used as ReferralScreen's default banner click handler.
 */
package account.address.ui

internal val EmptyAction: () -> Unit = {}
