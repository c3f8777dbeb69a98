/*
 * Picks between two alert lists given at construction and returns one of them unchanged.
 */
package alerts

import app.settings.AppSettings
import app.cart.model2.CartUiModel
import kotlinx.collections.immutable.PersistentList

internal class AlertListSelector(
    val viewState: ProductVariantUiModel,
    val primaryAlerts: PersistentList<CartUiModel>,
    val fallbackAlerts: PersistentList<CartUiModel>
) : Function0<PersistentList<CartUiModel>> {
    override fun invoke(): PersistentList<CartUiModel> {
        // A locationType found in AppSettings.hubModels gets primaryAlerts; any other value gets
        // fallbackAlerts.
        if (AppSettings.hubModels.contains(viewState.locationType)) {
            return primaryAlerts
        }
        return fallbackAlerts
    }
}
