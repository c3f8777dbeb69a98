/*
 * Abstract base for a main-thread coroutine dispatcher that also implements Delay, so subclasses
 * can schedule timed work.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
abstract class HandlerDispatcher :
  MainCoroutineDispatcher(),
  Delay {

  /**
   * Adds no behaviour of its own and forwards unchanged to Delay's inherited default
   * implementation.
   */
  override fun invokeOnTimeout(
    timeMillis: Long,
    block: Runnable,
    context: CoroutineContext
  ): DisposableHandle {
    return super.invokeOnTimeout(
      timeMillis, block, context
    )
  }
}
