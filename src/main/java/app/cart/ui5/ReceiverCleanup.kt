/*
 * Unregisters the receiver held in receiverRef when the effect is disposed. Any exception, such as
 * the one thrown for a receiver that is not registered, is logged instead of propagated.
 */
package app.cart.ui5

import android.content.BroadcastReceiver
import android.content.Context
import kotlin.jvm.internal.Ref
import lifecycle.compose.EffectResult
import lifecycle.compose.EffectScope
import logging.ErrorLogger

internal class ReceiverCleanup(
    scope: EffectScope,
    private val context: Context,
    private val receiverRef: Ref.ObjectRef<BroadcastReceiver?>
) : EffectResult {
    override fun dispose() {
        try {
            context.unregisterReceiver(receiverRef.element)
        } catch (e: Exception) {
            ErrorLogger.instance.log(e)
        }
    }
}
