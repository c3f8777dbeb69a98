/*
 * Accepts a RecipientSheetEvent and ignores it; invoking it has no effect.
 */
package app.galdatro.place

import welrotra.bottomsheet.RecipientSheetEvent

object EmptyPlaceAction : Function1<RecipientSheetEvent, Unit> {
    override fun invoke(event: RecipientSheetEvent) {
    }
}
