package alerts

import app.settings.AppSettings
import app.cart.model2.CartUiModel

internal class AlertListSelector(
    val viewState: ProductVariantUiModel,
    val primaryAlerts: db0.c_2<CartUiModel>,
    val fallbackAlerts: db0.c_2<CartUiModel>
) : Function0<db0.c_2<CartUiModel>> {
    override fun invoke(): db0.c_2<CartUiModel> {
        // Hub location types get primaryAlerts; every other type, including any unlisted one, gets
        // fallbackAlerts.
        if (AppSettings.hubModels.contains(viewState.locationType)) {
            return primaryAlerts
        }
        return fallbackAlerts
    }
}
