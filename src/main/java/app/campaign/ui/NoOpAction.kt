/*
 * A shared zero-argument action whose invoke does nothing at all.
 */
package app.campaign.ui

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
