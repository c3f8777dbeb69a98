/*
 * Forwards a six-argument click callback to one of two callbacks given at construction, chosen by
 * the checked flag.
 */
package alerts

import util.orZero

internal class AlertItemClickHandler(
    val onItemSelected: Function3<Int, CrossSellProductUiModel, Boolean, Unit>,
    val index: Int,
    val item: CrossSellProductUiModel,
    val onItemChecked: Function4<Int, CrossSellProductUiModel, Boolean, Boolean, Unit>,
) : Function6<
        Int?,
        Int?,
        Boolean,
        Boolean,
        Boolean,
        Boolean,
        Unit,
        > {
    override fun invoke(
        p1: Int?,
        currentValue: Int?,
        checked: Boolean,
        isMultiSelectAllowed: Boolean,
        isChecked: Boolean,
        isEnabled: Boolean,
    ): Unit {
        // Both branches send a copy of item whose remainingQty comes from currentValue via orZero,
        // plus item.isLocationTypeListed().
        if (checked) {
            // The index given at construction is sent, not p1.
            onItemSelected(
                index,
                item.copy(remainingQty = currentValue.orZero()),
                item.isLocationTypeListed(),
            )
        } else {
            // Only this unchecked path passes isMultiSelectAllowed on.
            onItemChecked(
                index,
                item.copy(remainingQty = currentValue.orZero()),
                isMultiSelectAllowed,
                item.isLocationTypeListed(),
            )
        }
    }
}
