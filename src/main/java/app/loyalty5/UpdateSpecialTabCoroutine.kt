package app.loyalty5

fun LoyaltyViewModel.updateSelectedSpecialTab(index: Int) {
    getAllWidget(false)
    // With no existing summary, null is posted instead of a new one.
    val previous = _rewardSummary.value
    // Only the selected special tab changes; all other fields keep their current values
    _rewardSummary.setValue(
        previous?.copy(
            selectedSpecialTab = index
        )
    )
}
