package loyalty

import app.loyalty.model.TierItemUiModel
import util.StringUtils

/**
 * The key ignores index and combines key with name; each pair must be unique.
 */
internal object ItemKeyFactory: (Int, TierItemUiModel) -> Any {
    override fun invoke(index: Int, item: TierItemUiModel) = StringUtils.combine(
        item.key,
        item.name
    )
}
