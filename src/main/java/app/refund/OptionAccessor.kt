package app.refund

import app.refund2.RefundComplaintReasonUiModel

// Content type of a list item: the item is read, but no type is given
private class OptionAccessor(
    private val options: List<RefundComplaintReasonUiModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here before null is returned.
        options[index]
        return null
    }
}
