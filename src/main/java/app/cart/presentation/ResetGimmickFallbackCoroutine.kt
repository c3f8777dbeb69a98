package app.cart.presentation

class ResetGimmickFallbackCoroutine(private val viewModel: VoucherViewModel) {
    /**
     * This is the same reset as ResetGimmickCoroutine, applied to gimmickLoadStateAlt.
     */
    fun run() {
        // Keeps the current data and clears all flags
        viewModel.gimmickLoadStateAlt.value = GimmickState(
            viewModel.gimmickLoadStateAlt.value?.data,
            false,
            false,
            false
        )
    }
}
