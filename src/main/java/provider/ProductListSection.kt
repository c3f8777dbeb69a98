/*
 * Shows a paged product list at the foot of the home page. Each tap opens that product's page,
 * with isSuper passed on.
 */
package provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.cart.ui5.ProductList
import app.product.remote.ProductService2
import app.shop.util.ShopUtils
import org.koin.androidx.compose.get

/** The product feature's list at the foot of the home page: the first products, each opening its page. */
class ProductListSection : ProductComposableProvider {
    @Composable
    override fun Content(isSuper: Boolean) {
        // Koin resolves the service during composition.
        val productService: ProductService2 = get()
        // The context is read here because the click lambda runs outside composition.
        val context = LocalContext.current
        // Keying remember on the service keeps the same paging flow across recompositions, so
        // paging does not restart.
        val products = remember(productService) { productService.observeProductList(1, 10, null) }.collectAsLazyPagingItems()
        ProductList(
            products = products,
            onProductClick = { product ->
                context.startActivity(
                    ShopUtils().createIntentWithSource(context, product.productId, product.productGrammationLabel, isSuper)
                )
            }
        )
    }
}
