package app.cart.presentation

class ResetGimmickCoroutine(private val viewModel: VoucherViewModel) {
    /**
     * The data survives the reset. If the state was null, the data stays null.
     */
    fun run() {
        // Keeps the current data and clears all flags
        viewModel.gimmickLoadState.value = GimmickState(
            viewModel.gimmickLoadState.value?.data,
            false,
            false,
            false
        )
    }
}
