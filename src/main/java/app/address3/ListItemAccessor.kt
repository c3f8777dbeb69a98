package app.address3

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

class ListItemAccessor(
    private val items: List<CustomerAddressDataModel?>,
) : (Int) -> Any? {
    // Reads the item but reports no content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index, even though the result is discarded.
        items[index]
        return null
    }
}
