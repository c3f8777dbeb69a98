/*
 * Provides the coroutine dispatcher provider built from the dispatcher that BaseDispatchers
 * supplies.
 */
package app.payment.presentation

import app.base.CoroutineDispatcherProvider
import app.dispatchers.BaseDispatchers

internal class AppCoroutineDispatchers(baseDispatchers: BaseDispatchers) :
    CoroutineDispatcherProvider(baseDispatchers.dispatcher())
