package ticker

import app.prefs.AppPreferences
import cart.CartMode

/** Stores the selected delivery's cart mode as the home screen type, so the next start opens it again. */
class SaveSelectedDeliveryUseCase {
    operator fun invoke(preferences: AppPreferences, cartMode: CartMode) {
        preferences.saveHomeScreenType(cartMode.name)
    }
}
