package chat.ui

class ToggleSelectionUpdater(
    private val selectedItems: e1.u_2<String>
) : (String) -> Unit {
    /**
     * Each call flips membership, so two calls with the same value leave the set unchanged.
     */
    override fun invoke(value: String) {
        if (selectedItems.contains(value)) {
            selectedItems.remove(value)
        } else {
            selectedItems.add(value)
        }
    }
}
