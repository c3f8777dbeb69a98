package loyalty

import ui.model.ProductUiModel
import widget.type.WidgetType

/**
 * A tap on a tier card, reported as a tiering widget click of the section [componentName] with
 * the fixed [colorIndex] and [area] values.
 */
internal class TieringWidgetItemAction(
    private val dispatcher: (ProductUiModel, WidgetType, String, Int, Int) -> Unit,
    private val componentName: String,
    private val colorIndex: Int,
    private val area: Int,
) : (ProductUiModel) -> Unit {
    override fun invoke(item: ProductUiModel) {
        dispatcher(item, WidgetType.WIDGET_TIERING, componentName, colorIndex, area)
    }
}
