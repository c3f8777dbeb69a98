/*
 * Five-argument product widget callback that ignores the model, widget, placement, grid and slot
 * values.
 */
package loyalty

import ui.model.ProductUiModel
import widget.type.WidgetType

private object NoOpItemStringFiveCallback : (ProductUiModel, WidgetType, String, Int, Int) -> Unit {
    override fun invoke(model: ProductUiModel, widget: WidgetType, placement: String, grid: Int, slot: Int) = Unit
}
