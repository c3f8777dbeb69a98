/*
 * Draws a card for a registered e-wallet on top of a background banner. The background, logo and
 * label are each chosen by matching eWalletType exactly against "ShopeePay", "GoPay" and "OVO".
 * While isLoading is true, the name and phone values show shimmering placeholders; otherwise they
 * show the customer's name and phoneNumber. Any other type gets the OVO background, a placeholder
 * logo and an empty label. The function keeps no state, so callers switch from loading to loaded
 * by recomposing with new arguments.
 */
package app.payment.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import palette.ColorPalette
import app.components.PlaceholderBox
import theme.ThemeAccess
import com.fendavel.shop.R
import com.fendavel.shop.core.network.model.CustomerInfo
import com.valentinilk.shimmer.shimmer

/**
 * The caller's modifier goes only to the outer column. customerInfo is read only when isLoading is
 * false, and phoneNumber is likewise shown only then.
 */
@Composable
fun showRegisteredEWallet(
    phoneNumber: String,
    eWalletType: String,
    customerInfo: CustomerInfo,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    // The context is captured here because the e-wallet label branch resolves its strings with
    // getString, while the other labels use stringResource.
    val context = LocalContext.current

    // The outer column fills the space the caller's modifier allows, and its only child is the
    // 200dp banner box.
    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Box stacks its children in order, so the background image is drawn first and the card is
        // drawn over it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
        ) {
            // Matching is case-sensitive, so for example "gopay" or "Ovo" falls to else and gets
            // the OVO background. FillHeight scales the image to the 200dp height, and Center
            // keeps it centred if it is wider or narrower than the box.
            Image(
                painter = painterResource(
                    when (eWalletType) {
                        "ShopeePay" -> R.drawable.bg_account_payment_shopeepay_registered
                        "GoPay" -> R.drawable.bg_account_payment_gopay_registered
                        "OVO" -> R.drawable.bg_account_payment_ovo_registered
                        else -> R.drawable.bg_account_payment_ovo_registered
                    }
                ),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillHeight
            )

            // A 16dp inset on every side lets the banner show around the card. Filling the rest
            // leaves the card 168dp tall, which is 200 minus 2 × 16.
            Card(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = MaterialTheme.colors.surface,
                elevation = 2.dp
            ) {
                // A further 16dp of padding leaves 136dp of height, 168 minus 2 × 16, for the logo
                // row, both labels and both values.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxSize()
                ) {
                    // The 24dp logo comes first and the label starts 12dp after it. An unknown
                    // type shows ic_image_placeholder with an empty label.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // LOGO
                        Image(
                            painter = painterResource(
                                when (eWalletType) {
                                    "ShopeePay" -> R.drawable.ic_logo_shopeepay
                                    "GoPay" -> R.drawable.ic_logo_gopay
                                    "OVO" -> R.drawable.ic_logo_ovo
                                    else -> R.drawable.ic_image_placeholder
                                }
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp)
                        )
                        // LABEL SHOPEEPAY/GOPAY/OVO
                        Text(
                            text = when (eWalletType) {
                                "ShopeePay" -> context.getString(R.string.account_payment_shopeepay_registered_label)
                                "GoPay" -> context.getString(R.string.account_payment_gopay_registered_label)
                                "OVO" -> context.getString(R.string.account_payment_ovo_registered_label)
                                else -> ""
                            },
                            modifier = Modifier
                                .padding(start = 12.dp),
                            style = ThemeAccess.instance.typography.boldBody3
                        )
                    }
                    // LABEL NAMA
                    Text(
                        text = stringResource(R.string.account_payment_ovo_registered_name_label),
                        modifier = Modifier
                            .padding(top = 12.dp),
                        style = ThemeAccess.instance.typography.lightBody
                    )
                    // NILAI NAMA
                    if (isLoading) {
                        // Placeholders sit 8dp below their label, while loaded values sit only 2dp
                        // below, so the spacing changes when loading ends.
                        Box(
                            modifier = Modifier
                                .padding(top = 8.dp)
                        ) {
                            // clip comes before background, so the skeleton fill is drawn inside
                            // the 4dp rounded corners, and shimmer animates it at 100 by 24dp.
                            PlaceholderBox(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(4.dp))
                                    .height(24.dp)
                                    .width(100.dp)
                                    .shimmer()
                                    .background(color = ColorPalette.skeletonColor)
                            )
                        }
                    }
                    else {
                        // A null name part becomes an empty string, but the space between the
                        // parts always stays. For example, firstName "Ana" with a null lastName
                        // gives "Ana " with a trailing space, and both null gives a single space.
                        Text(
                            text = "${customerInfo.firstName ?: ""} ${customerInfo.lastName ?: ""}",
                            modifier = Modifier
                                .padding(top = 2.dp),
                            style = ThemeAccess.instance.typography.boldBody3
                        )
                    }
                    // LABEL PHONE NUMBER
                    Text(
                        text = stringResource(R.string.account_payment_ovo_registered_phone_label),
                        modifier = Modifier
                            .padding(top = 8.dp),
                        style = ThemeAccess.instance.typography.lightBody
                    )
                    // NILAI PHONE NUMBER
                    if (isLoading) {
                        // The phone placeholder is 32dp tall, taller than the 24dp name
                        // placeholder, though both are 100dp wide.
                        Box(
                            modifier = Modifier
                                .padding(top = 8.dp)
                        ) {
                            PlaceholderBox(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(4.dp))
                                    .height(32.dp)
                                    .width(100.dp)
                                    .shimmer()
                                    .background(color = ColorPalette.skeletonColor)
                            )
                        }
                    }
                    else {
                        // phoneNumber is shown exactly as passed, with no formatting or masking
                        // applied here.
                        Text(
                            text = phoneNumber,
                            modifier = Modifier
                                .padding(top = 2.dp),
                            style = ThemeAccess.instance.typography.boldBody3
                        )
                    }
                }
            }
        }
    }
}
