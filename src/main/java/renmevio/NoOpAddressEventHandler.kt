/*
 * Accepts any RecipientSheetEvent and does nothing, for callers that require a handler.
 */
package renmevio

import welrotra.bottomsheet.RecipientSheetEvent

object NoOpAddressEventHandler : (RecipientSheetEvent) -> Unit {
    override fun invoke(event: RecipientSheetEvent) {
    }
}
