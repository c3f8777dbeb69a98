/*
 * Wraps onAction and forwards every invoke to it unchanged.
 */
package app.campaign.ui

import kotlin.jvm.internal.Lambda

class InvokeActionLambda(private val onAction: Function0<Unit>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onAction.invoke()
    }
}
