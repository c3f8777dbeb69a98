package app.refund2

// Reports the chosen option, then closes the sheet
class OptionSelectAction(
    val optionIndex: Int,
    val onDismiss: Function0<Unit>,
    val onSelectOption: Function1<Int, Unit>
) : () -> Unit {
    override fun invoke() {
        // The selection is reported before dismissal, so the caller gets the choice first.
        onSelectOption(optionIndex)
        onDismiss()
    }
}
