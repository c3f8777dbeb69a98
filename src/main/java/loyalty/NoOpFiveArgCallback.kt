/*
 * Five-argument product widget callback whose invoke ignores the model, widget type, tag and both
 * integers, returning Unit.
 */
package loyalty

import ui.model.ProductUiModel
import widget.type.WidgetType

private object NoOpFiveArgCallback : (ProductUiModel, WidgetType, String, Int, Int) -> Unit {
    override fun invoke(
            model: ProductUiModel,
            type: WidgetType,
            tag: String,
            grid: Int,
            slot: Int,
    ) = Unit
}
