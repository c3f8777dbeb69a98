package productdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import productmodel.ProductDetail
import util.formatPrice
import validator.AdditionalValidatorInfo

/**
 * The product-detail pieces a page draws: the chosen product's card, a divider under the page's
 * sections and the products to add on. Nothing chosen, nothing drawn.
 */
class ProductDetailDelegate : ProductDetailFeature {
    override fun detailDelegate() = this

    /** The chosen [product] (from hub [locationId]) with its price; tapping it closes it. */
    @Composable
    fun Container(
        source: DetailSource,
        modifier: Modifier,
        locationId: Int,
        product: ProductDetail?,
        onBack: () -> Unit,
        onOpen: () -> Unit,
        isPromo: Boolean,
        onClose: () -> Unit,
        showActions: Boolean,
        bottomPadding: Dp,
        title: String,
        subtitle: String,
        style: DetailActionStyle,
    ) {
        if (product == null || product.productId == 0) return
        Column(modifier.fillMaxWidth().background(Color.White).clickable(onClick = onClose).padding(16.dp)) {
            Text(product.productName)
            Text(formatPrice(product.productPrice.toDouble()))
        }
    }

    @Composable
    fun Divider(modifier: Modifier, section: DetailSection, isSuper: Boolean, validator: AdditionalValidatorInfo, onDismiss: () -> Unit) {
        Divider(modifier)
    }

    /** The products offered beside the page's; tapping one dismisses the page's sheet. */
    @Composable
    fun AddOnSection(modifier: Modifier, section: DetailSection, products: List<ProductDetail>, onDismiss: () -> Unit) {
        if (products.isEmpty()) return
        Column(modifier) { products.forEach { Text(it.productName, Modifier.clickable(onClick = onDismiss)) } }
    }
}
