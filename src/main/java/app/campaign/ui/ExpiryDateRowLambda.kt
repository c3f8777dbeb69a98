/*
 * Wraps an expiry date as a no-argument composable lambda that calls ExpiryDateRow.
 */
package app.campaign.ui

import androidx.compose.runtime.Composable

private class ExpiryDateRowLambda(
    private val expiryDate: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExpiryDateRow(expiryDate)
    }
}
