package app.refund

import app.material.g5

class RefundRequestCoroutine(
    private val sheetStateHolder: g5
) {
    /**
     * Suspends until sheetStateHolder.f() returns, so it must run inside a coroutine.
     */
    suspend operator fun invoke() {
        sheetStateHolder.f()
    }
}
