/*
 * Provides the cart item context's service as a new AppRouter on every call.
 */
package service

import app.routing.AppRouter
import serviceapi.CartItemContext

class DefaultServiceProvider : CartItemContext {
  override fun createService(): AppRouter = AppRouter()
}
