package provider

import androidx.compose.runtime.Composable

/** The product-list feature's section that the home screen shows at the end of each mode's page. */
interface ProductComposableProvider {
    @Composable
    fun Content(isSuper: Boolean)
}
