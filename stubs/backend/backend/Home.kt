// Stand-in backend (see ShopBackend.kt): what the signed-in home shows: the delivery types a customer can choose.
package backend

import com.fendavel.shop.data.delivery.network.model.response.BrowseDeliveryResponse
import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** GET browse/v1/delivery-type/{customer_id}: the seed's delivery types, headed with the customer's first name. */
internal fun ShopBackend.deliveryTypes(customer: JsonObject, customerId: String): MockResponse {
    if (customer["id"].asString != customerId) return json(403, error("customer $customerId is not signed in", 403))
    val types = state.getAsJsonArray("delivery_types").map { it.asJsonObject }.map { t ->
        DeliveryTypesItem(title = t.text("title"), subTitle = t.text("subtitle"), label = t.text("label"), locationId = t["location_id"].asInt,
            locationType = t.text("location_type"), isActive = t["active"].asBoolean, iconUrl = "", imageUrl = "")
    }
    return json(200, data(tree(BrowseDeliveryResponse(types, "Hi ${customer.text("name").substringBefore(' ')}, how should we deliver?"))))
}
