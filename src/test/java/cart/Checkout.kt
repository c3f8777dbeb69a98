package cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import home.HomeStart
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rina signed in at [standIn], with [lines] (product id to quantity) in her cart at the stand-in. */
fun signedInWithCart(standIn: StandIn, vararg lines: Pair<Int, Int>) {
    standIn.signIn()
    standIn.backend.customer("+6281200000001")!!.add("cart", JsonArray().apply {
        lines.forEachIndexed { i, (product, qty) -> add(JsonObject().apply { addProperty("id", i + 1); addProperty("product_id", product); addProperty("qty", qty) }) }
    })
}

/** The Cart tab (storeapp://cart) for Rina, signed in at [standIn], with [lines] in her cart; [located]: the phone lets the app read its location. */
fun cartTab(standIn: StandIn, vararg lines: Pair<Int, Int>, located: Boolean = false): Activity {
    signedInWithCart(standIn, *lines)
    if (located) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
    return Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://cart")))
}

private fun click(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action?.invoke(); Phone.settle(40) }

/** Taps the [nth] element tagged [tag] (icons and switches that carry no text). */
fun tapTag(screen: Activity, tag: String, nth: Int = 0) =
    click(Phone.nodes(screen).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }[nth])

/** Taps the first clickable element on the right of the text [label], in its line (an info icon). */
fun tapRightOf(screen: Activity, label: String) {
    val all = Phone.nodes(screen)
    val at = all.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }.boundsInRoot
    click(all.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.left >= at.right - 1 && it.boundsInRoot.center.y in at.top..at.bottom }
        .minBy { it.boundsInRoot.left })
}

/** Waits until a dialog on screen shows [text]. */
fun awaitDialog(text: String): List<String> {
    repeat(30) { if (text in HomeStart.dialogTexts()) return HomeStart.dialogTexts(); Phone.settle(10) }
    return HomeStart.dialogTexts()
}

/** Picks [channel] (BCA Virtual Account unless named) as the Cart tab's payment method. */
fun chooseVirtualAccount(tab: Activity, channel: String = "BCA Virtual Account") {
    Phone.click(tab, "Choose payment option")
    assertTrue(awaitDialog(channel).toString(), channel in HomeStart.dialogTexts())
    HomeStart.dialogClick(channel)
    Phone.await(tab, channel)
}

/** Pay from the Cart tab: it picks the payment method first ([channel], BCA Virtual Account unless named; then [beforePay]), then places the order once she confirms where it goes. */
fun payByVirtualAccount(tab: Activity, channel: String = "BCA Virtual Account", beforePay: () -> Unit = {}) {
    chooseVirtualAccount(tab, channel)
    beforePay()
    Phone.click(tab, "Pay")
    assertTrue(awaitDialog("Confirm address").toString(), "Confirm address" in HomeStart.dialogTexts())
    HomeStart.dialogClick("Confirm address")
}
