package navigation

import android.content.Context
import android.content.Intent
import app.shop.util.ShopUtils

/** Intents built from a feature hub's screen arguments. */
object IntentFactory {
    /** The product list of category [categoryId], stocked from [locationId]. */
    fun createIntent(args: ShopUtils, context: Context, categoryId: Int, title: String?, locationId: Int): Intent =
        args.createCategoryIntent(context, categoryId, title, locationId)

    /** The product list a home banner opens: category (or, with [isCatalogue], catalogue) [menuCategoryId]. */
    fun createIntent(screen: ShopUtils, context: Context, menuCategoryId: Int?, isCatalogue: Boolean): Intent =
        screen.createIntent(context, menuCategoryId, null, false, isCatalogue)

    /** The product page of [productId], opened from a link; [source] names where it came from. */
    fun createIntentNoFlag(screenArgs: ShopUtils, context: Context, productId: Int, source: String): Intent =
        screenArgs.createIntentWithSource(context, productId, "", false).putExtra("source", source)

    /** The product list a link opens: category (or catalogue) [categoryId], or flash sale [from]. */
    fun createIntent(
        screenArgs: ShopUtils,
        context: Context,
        categoryId: Int? = null,
        from: Int? = null,
        isBottomNavVisible: Boolean,
        openSearch: Boolean
    ): Intent = screenArgs.createIntent(context, categoryId, null, false, false)
        .putExtra("flash_sale_detail_id", from ?: -1)
}
