package app.cart.presentation

class ResetGimmickFallbackCoroutine(private val viewModel: PromoViewModel) {
    /**
     * This is the same reset as ResetGimmickCoroutine, applied to voucherGimmick.
     */
    fun run() {
        // Keeps the current data and clears all flags
        viewModel.voucherGimmick.value = VoucherGimmickLoadModel(
            viewModel.voucherGimmick.value?.voucherGimmickModel,
            false,
            false,
            false
        )
    }
}
