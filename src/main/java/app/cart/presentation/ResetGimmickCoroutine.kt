package app.cart.presentation

class ResetGimmickCoroutine(private val viewModel: PromoViewModel) {
    /**
     * The data survives the reset. If the state was null, the data stays null.
     */
    fun run() {
        // Keeps the current data and clears all flags
        viewModel.voucherGimmickLoad.value = VoucherGimmickLoadModel(
            viewModel.voucherGimmickLoad.value?.voucherGimmickModel,
            false,
            false,
            false
        )
    }
}
