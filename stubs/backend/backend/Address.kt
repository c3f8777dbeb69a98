// Stand-in backend (see ShopBackend.kt): maps (reverse geocode, place search and detail, pin
// precision) over the seed's places, and each customer's saved addresses.
package backend

import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.data.customer.network.model.response.CustomerAddressResponse
import com.fendavel.shop.data.customer.network.model.response.CreateCustomerAddressResponse
import com.fendavel.shop.data.customer.network.model.response.WelroTraResponse
import com.fendavel.shop.data.location.network.model.response.AddressComponent
import com.fendavel.shop.data.location.network.model.response.Location
import com.fendavel.shop.data.location.network.model.response.Northeast
import com.fendavel.shop.data.location.network.model.response.PlaceAutoCompleteResponse
import com.fendavel.shop.data.location.network.model.response.PlaceAutoCompleteResponse.GoogleResponseData.PredictionResponse
import com.fendavel.shop.data.location.network.model.response.PlaceDetailResponse
import com.fendavel.shop.data.location.network.model.response.ReverseGeocodeResponse
import com.fendavel.shop.data.location.network.model.response.Southwest
import com.fendavel.shop.data.location.network.model.response.Viewport
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal fun ShopBackend.places() = state.getAsJsonArray("places").map { it.asJsonObject }

/** Metres between two points on the earth. */
internal fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math::toRadians
    val h = sin(r(lat2 - lat1) / 2).pow(2) + cos(r(lat1)) * cos(r(lat2)) * sin(r(lng2 - lng1) / 2).pow(2)
    return 2 * 6_371_000 * asin(sqrt(h))
}

private fun JsonObject.lat() = this["lat"].asDouble
private fun JsonObject.lng() = this["lng"].asDouble

private fun ShopBackend.components(p: JsonObject) = listOf(
    "point_of_interest" to "name", "administrative_area_level_4" to "sub_district", "administrative_area_level_3" to "district",
    "administrative_area_level_2" to "city", "administrative_area_level_1" to "province", "postal_code" to "zip",
).map { (type, key) -> AddressComponent(p.text(key), p.text(key), listOf(type)) }

/**
 * Every place gets the same box, 0.001 degrees of latitude and longitude either side of its point,
 * whereas the Google Geocoding and Places APIs give each result a viewport sized to that result.
 */
private fun viewport(p: JsonObject) = Viewport(Northeast(p.lat() + 0.001, p.lng() + 0.001), Southwest(p.lat() - 0.001, p.lng() - 0.001))

/** GET api/location/maps/reverse-geocode: latLng=lat,lng gives the places nearest first; placeId= that place alone. */
internal fun ShopBackend.reverseGeocode(latLng: String?, placeId: String?): MockResponse {
    val point = latLng?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
    val found = when {
        point != null && point.size == 2 -> places().sortedBy { metres(point[0], point[1], it.lat(), it.lng()) }
        placeId != null -> places().filter { it.text("place_id") == placeId }
        else -> return json(400, error("latLng or placeId missing", 400))
    }
    // Every result here has the fixed type point_of_interest and the fixed location type ROOFTOP,
    // whereas Google's Geocoding API sets both per result, with location types such as
    // RANGE_INTERPOLATED, GEOMETRIC_CENTER or APPROXIMATE when the match is less exact.
    val results = found.map { p ->
        ReverseGeocodeResponse.Data.Result(components(p), p.text("address"),
            ReverseGeocodeResponse.Data.Result.Geometry(location = Location(p.lat(), p.lng()), locationType = "ROOFTOP", viewport = viewport(p)),
            p.text("place_id"), listOf("point_of_interest"))
    }
    return json(200, tree(ReverseGeocodeResponse(ReverseGeocodeResponse.Data(results), pagination = JsonObject())))
}

/** GET api/location/maps/autocomplete?input=: the places whose name or address holds the input, nearest to the given point first. */
internal fun ShopBackend.autocomplete(input: String, lat: Double?, lng: Double?): MockResponse {
    val words = input.trim().lowercase()
    val hits = if (words.isEmpty()) emptyList() else places().filter { words in (it.text("name") + " " + it.text("address")).lowercase() }
        .sortedBy { if (lat != null && lng != null) metres(lat, lng, it.lat(), it.lng()) else 0.0 }
    val predictions = hits.map {
        PredictionResponse(description = it.text("address"), placeId = it.text("place_id"),
            structuredFormatting = PredictionResponse.StructuredFormatting(mainText = it.text("name"), secondaryText = it.text("address")))
    }
    return json(200, data(tree(PlaceAutoCompleteResponse(PlaceAutoCompleteResponse.GoogleResponseData(predictions), emptyList()))))
}

/** GET api/location/maps/place-detail?place_id=. */
internal fun ShopBackend.placeDetail(placeId: String): MockResponse {
    val p = places().firstOrNull { it.text("place_id") == placeId } ?: return json(404, error("no place $placeId", 404))
    val result = PlaceDetailResponse.Data.Result(components(p), p.text("address"),
        PlaceDetailResponse.Data.Result.Geometry(Location(p.lat(), p.lng()), viewport(p)), p.text("name"), placeId)
    return json(200, tree(PlaceDetailResponse(PlaceDetailResponse.Data(result), com.fendavel.shop.data.location.network.model.response.Error(), JsonObject())))
}

/** POST api/customer-address/address-precision: the pin is precise when it lies within the seed's radius of the searched point. */
internal fun ShopBackend.precision(request: JsonObject): MockResponse {
    val n = listOf("origin_latitude", "origin_longitude", "destination_latitude", "destination_longitude").map { request.text(it).toDoubleOrNull() }
    if (n.any { it == null }) return json(422, error("coordinates missing", 422))
    val precise = metres(n[0]!!, n[1]!!, n[2]!!, n[3]!!) <= state["precision_radius_m"].asDouble
    return json(200, tree(WelroTraResponse(WelroTraResponse.Data(precise), WelroTraResponse.Error(message = ""))))
}

internal fun ShopBackend.addresses(customer: JsonObject) =
    state.getAsJsonArray("addresses").map { it.asJsonObject }.filter { it["customer_id"].asInt == customer["id"].asInt }

/**
 * GET accounts/v2/customer-address: the customer's saved addresses, the chosen one first; once the phone reported
 * where the customer is (current_latitude/current_longitude, 0,0 when unknown), the one nearest there first, until
 * the customer chooses one.
 */
internal fun ShopBackend.addressList(customer: JsonObject, lat: Double?, lng: Double?): MockResponse =
    json(200, data(JsonObject().apply { add("address_data", JsonArray().apply { nearestFirst(customer, lat, lng).forEach(::add) }) }))

private fun ShopBackend.nearestFirst(customer: JsonObject, lat: Double?, lng: Double?): List<JsonObject> {
    if (lat != null && lng != null && (lat != 0.0 || lng != 0.0)) customer.add("position", JsonArray().apply { add(lat); add(lng) })
    val at = customer.getAsJsonArray("position")?.map { it.asDouble } ?: return addresses(customer).sortedByDescending { it["active"].asBoolean }
    return addresses(customer).sortedBy { metres(at[0], at[1], it.text("latitude").toDouble(), it.text("longitude").toDouble()) }
}

/** GET api/customer-address?latitude=&longitude=: the same list as one page of the app's older address form. */
internal fun ShopBackend.addressPage(customer: JsonObject, lat: Double?, lng: Double?): MockResponse {
    val content = nearestFirst(customer, lat, lng).map {
        CustomerAddressResponse(id = it["id"].asInt, customerId = customer["id"].asInt, fullName = it.text("full_name"), address = it.text("address"),
            labelAddress = it.text("label_address"), placeName = it.text("place_name"), latitude = it.text("latitude"),
            locationId = it.getAsJsonArray("locations")?.firstOrNull()?.asJsonObject?.get("id")?.asInt, isPrimary = it["active"].asBoolean)
    }
    return json(200, tree(AstroResponse(number = 0, first = true, last = true, size = content.size, numberOfElements = content.size, content = content)))
}

/** Writes the request's fields (the app's CustomerAddressRequest / CreateCustomerAddressPayload) onto a saved address. */
private fun ShopBackend.fill(address: JsonObject, request: JsonObject) {
    listOf("full_name", "label_address", "shipping_instruction", "description", "zip", "place_name", "address", "sub_district",
        "city", "province", "district", "latitude", "longitude").forEach { key ->
        request.text(key).takeIf { it.isNotEmpty() }?.let { address.addProperty(key, it) }
    }
    request.text("phone").takeIf { it.isNotEmpty() }?.let { address.addProperty("phone_number", it) }
}

/** POST api/customer-address (the first address) and POST api/customer-address/history (another one): it becomes the chosen address. */
internal fun ShopBackend.addAddress(customer: JsonObject, request: JsonObject): MockResponse {
    if (request.text("latitude").toDoubleOrNull() == null || request.text("address").isBlank()) return json(422, error("Pin a location first", 422))
    val all = state.getAsJsonArray("addresses")
    addresses(customer).forEach { it.addProperty("active", false) }
    val address = JsonObject().apply {
        addProperty("id", (all.maxOfOrNull { it.asJsonObject["id"].asInt } ?: 0) + 1)
        addProperty("customer_id", customer["id"].asInt)
        addProperty("active", true)
        addProperty("default_address", addresses(customer).isEmpty())
        add("locations", JsonArray().apply { add(JsonObject().apply { add("id", state.getAsJsonObject("guest_mode")["location_id"]); addProperty("type", "HUB"); addProperty("status", true) }) })
    }
    fill(address, request)
    all.add(address)
    if (customer["address"] == null) customer.add("address", JsonObject().apply { addProperty("label", address.text("label_address")); addProperty("place_name", address.text("place_name")) })
    val saved = CustomerAddress(id = address["id"].asInt, customerId = customer["id"].asInt, recipientFullName = address.text("full_name"),
        recipientPhone = address.text("phone_number"), address = address.text("address"), latitude = address.text("latitude"),
        longitude = address.text("longitude"), isActive = true, labelAddress = address.text("label_address"),
        locationId = state.getAsJsonObject("guest_mode")["location_id"].asInt, defaultAddress = address["default_address"].asBoolean)
    return json(200, tree(CreateCustomerAddressResponse("Address saved", saved)))
}

private fun ShopBackend.owned(customer: JsonObject, id: String, serve: (JsonObject) -> MockResponse) =
    addresses(customer).firstOrNull { it["id"].asString == id }?.let(serve) ?: json(404, error("no address $id", 404))

/** PUT api/customer-address/{id}: the customer delivers to this address from now on. */
internal fun ShopBackend.chooseAddress(customer: JsonObject, id: String, request: JsonObject) = owned(customer, id) { chosen ->
    addresses(customer).forEach { it.addProperty("active", it === chosen) }
    customer.remove("position")
    fill(chosen, request)
    json(200, JsonObject().apply { addProperty("message", "Delivering to ${chosen.text("label_address").ifEmpty { chosen.text("place_name") }}") })
}

/** PUT api/customer-address/history/{id}: the address's details as edited. */
internal fun ShopBackend.editAddress(customer: JsonObject, id: String, request: JsonObject) = owned(customer, id) { address ->
    fill(address, request)
    json(200, JsonObject().apply { addProperty("message", "Address updated") })
}

/** DELETE api/customer-address/history/{id}: when the chosen address goes, the first one left is chosen. */
internal fun ShopBackend.deleteAddress(customer: JsonObject, id: String) = owned(customer, id) { address ->
    state.getAsJsonArray("addresses").remove(address)
    if (address["active"].asBoolean) addresses(customer).firstOrNull()?.addProperty("active", true)
    if (addresses(customer).isEmpty()) customer.remove("address")
    json(200, JsonObject().apply { addProperty("message", "Address deleted") })
}

/** GET api/location/instruction: the seed's delivery instructions. */
internal fun ShopBackend.instructions(): MockResponse = json(200, state["location_instructions"])
