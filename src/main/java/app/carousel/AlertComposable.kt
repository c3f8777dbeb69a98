/*
 * A composable lambda that shows one alert's carousel details, with the given callback as its
 * dismiss handler.
 */
package app.carousel

import androidx.compose.runtime.Composable

internal class AlertComposable(
    private val model: AstroAlertModel,
    private val content: (AstroAlertModel) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CarouselItemDetails(
            alert = model,
            onDismiss = content,
        )
    }
}
