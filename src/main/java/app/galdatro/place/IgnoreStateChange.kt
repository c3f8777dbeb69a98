/*
 * A recipient sheet event handler that discards every event it receives.
 */
package app.galdatro.place

import welrotra.bottomsheet.RecipientSheetEvent

object IgnoreStateChange : Function1<RecipientSheetEvent, Unit> {
    override fun invoke(p1: RecipientSheetEvent) = Unit
}
