/*
 * Unschedules the callback from the holder's handler, whatever the cause.
 */
package app.dispatch

class RemoveCallbackOnCancel(
  @JvmField val holder: CampaignViewModel,
  @JvmField val callback: Runnable
) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    holder.handler.removeCallbacks(callback)
  }
}
