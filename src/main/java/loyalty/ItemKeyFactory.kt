/*
 * Builds a row item key from a tier's key and name, and ignores the index.
 */
package loyalty

import app.loyalty.model.TierItemUiModel
import text.StringFormatter as StringUtils

internal object ItemKeyFactory: (Int, TierItemUiModel) -> Any {
    override fun invoke(index: Int, item: TierItemUiModel) = StringUtils.concat(
        item.key,
        item.name
    )
}
