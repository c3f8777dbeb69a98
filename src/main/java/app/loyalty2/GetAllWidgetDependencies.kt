/*
 * Holds the dispatcher, user session, cart repository and loyalty repository that the widget fetch
 * coroutine reads from.
 */
package app.loyalty2

import app.cart.domain.CartRepository
import app.loyalty3.LoyaltyRepository
import session.UserSession
import kotlinx.coroutines.CoroutineDispatcher

class GetAllWidgetDependencies(
    val ioDispatcher: CoroutineDispatcher,
    val userSession: UserSession,
    val cartRepository: CartRepository,
    val loyaltyRepository: LoyaltyRepository
)
