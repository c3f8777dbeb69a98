/*
 * Resumes the continuation with Unit, using context as dispatcher through resumeUndispatched.
 */
package app.dispatch

import kotlinx.coroutines.CancellableContinuation

class ResumeRunnable(
  @JvmField val continuation: CancellableContinuation<Unit>,
  @JvmField val context: CampaignViewModel
) : Runnable {
  override fun run() {
    with(continuation) { this@ResumeRunnable.context.resumeUndispatched(Unit) }
  }
}
