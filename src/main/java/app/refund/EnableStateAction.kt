/*
 * Callback that sets the view model's reason-option state to true.
 */
package app.refund

class EnableStateAction(
    private val sheetState: RequestRefundViewModel
) : Function0<Unit> {
    override fun invoke() {
        sheetState.updateReasonOptionState(true)
    }
}
