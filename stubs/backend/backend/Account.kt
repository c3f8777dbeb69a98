// Stand-in backend (see ShopBackend.kt): the account's referral banner and share text (seed "referral"), closing an account (seed "deactivate"), the device's push token.
package backend

import com.fendavel.shop.data.customer.network.model.response.DeactivateAccountResponse
import com.fendavel.shop.data.customer.network.model.response.DeactivateContentResponse
import com.fendavel.shop.data.customer.network.model.response.ReferralNetworkModel
import com.fendavel.shop.data.orderdata.network.response.ShareReferralNetworkModel
import app.network.base.MessageResponse
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** The customers who signed up with [customer]'s referral code. */
private fun ShopBackend.referred(customer: JsonObject) =
    customers().filter { it.text("promo_code").equals(customer.text("referral_code"), ignoreCase = true) && it != customer }

/** GET api/referral-setting: the banner, and the points earned so far (per friend who signed up with the code). */
internal fun ShopBackend.referralSetting(customer: JsonObject): MockResponse {
    val r = state.getAsJsonObject("referral")
    return json(200, tree(ReferralNetworkModel(
        id = 1, point = referred(customer).size * r["point_per_friend"].asInt, title = r.text("title"), message = r.text("message"),
        bannerTitle = r.text("banner_title"), bannerMessage = r.text("banner_message"), referralPageUrl = r.text("url"),
    )))
}

/** GET api/customer/share-referral: the text to share, with the customer's own code and link. */
internal fun ShopBackend.shareReferral(customer: JsonObject): MockResponse {
    val r = state.getAsJsonObject("referral")
    val code = customer.text("referral_code")
    return json(200, tree(ShareReferralNetworkModel(r.text("share_message").replace("{code}", code), r.text("url") + "?code=" + code)))
}

/** GET api/customer/deactivate-content: the close-account button and its confirmation, from the seed's "deactivate". */
internal fun ShopBackend.deactivateContent(): MockResponse {
    val d = state.getAsJsonObject("deactivate")
    return json(200, tree(DeactivateContentResponse(
        DeactivateContentResponse.Data(d.text("button"), DeactivateContentResponse.Popup(d.text("body"), d.text("cancel"), d.text("next"), d.text("title"))),
        DeactivateContentResponse.Error(200, "", true),
    )))
}

/** POST api/customer/deactivate: closes the signed-in customer's account. */
internal fun ShopBackend.deactivate(customer: JsonObject): MockResponse {
    customer.addProperty("active", false)
    return json(200, tree(DeactivateAccountResponse(DeactivateAccountResponse.Data(true), DeactivateAccountResponse.Error(200, "", true))))
}

/** PUT api/notification/: keeps the device's push token (and its type) on the signed-in customer. */
internal fun ShopBackend.registerDevice(customer: JsonObject, request: JsonObject): MockResponse {
    customer.addProperty("device_token", request.text("token"))
    customer.addProperty("device_type", request.text("type"))
    return json(200, tree(MessageResponse("device registered")))
}
