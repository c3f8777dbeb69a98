/*
 * Its invoke ignores all four arguments: model, widget type, tag and grid.
 */
package loyalty

import ui.model.ProductUiModel
import widget.type.WidgetType

/** No-op item action callback. */
private object NoOpItemCallback : (ProductUiModel, WidgetType, String, Int) -> Unit {
    override fun invoke(model: ProductUiModel, type: WidgetType, tag: String, grid: Int) = Unit
}
