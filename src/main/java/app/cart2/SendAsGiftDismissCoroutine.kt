package app.cart2

import app.material.g5

// Suspending action run when the send-as-gift bottom sheet is dismissed.
class SendAsGiftDismissCoroutine(private val sheetState: g5) {
    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke() {
        sheetState.d()
    }
}
