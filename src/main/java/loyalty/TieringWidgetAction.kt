package loyalty

import ui.model.ProductUiModel
import widget.type.WidgetType

/**
 * A tier card's quantity change, reported as a tiering widget action of the section
 * [componentName] with the new quantity.
 */
internal class TieringWidgetAction(
    private val dispatcher: (ProductUiModel, WidgetType, String, Int) -> Unit,
    private val componentName: String,
) : (ProductUiModel, Int) -> Unit {
    override fun invoke(item: ProductUiModel, quantity: Int) {
        dispatcher(item, WidgetType.WIDGET_TIERING, componentName, quantity)
    }
}
