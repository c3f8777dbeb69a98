package ticker

import app.customer.address.HomeType
import cart.CartMode

/** Maps the home content type the customer picked to the cart mode the home screen type is saved as. */
class MapHomeScreenTypeUseCase {
    operator fun invoke(homeType: HomeType): CartMode = when (homeType) {
        HomeType.INSTANT -> CartMode.INSTANT
        HomeType.SUPER -> CartMode.SUPER
        else -> CartMode.GLOBAL
    }
}
