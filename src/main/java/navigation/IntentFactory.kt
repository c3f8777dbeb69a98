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
}
