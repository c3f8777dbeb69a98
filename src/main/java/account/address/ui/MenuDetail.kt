/*
 * Draws one clickable account-menu row: an icon, the title, an optional status label, and either a
 * fixed caption or a chevron, followed by a divider. Everything shown comes from the resource ids
 * in MenuItemState, and a tap reports state.id through onClick instead of acting on it here. The
 * status label depends on two inputs together: the row's id must match the safety menu id, and
 * simpleResult picks which label, if any, appears. The enabled flag only swaps the trailing
 * element and never turns off clicks.
 */
package account.address.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import fonts.appFontFamily
import label.LabelStyle
import label.StatusLabel
import app.state3.SimpleResult
import theme.TextSizes

@Composable
fun MenuDetail(
    state: MenuItemState,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    simpleResult: SimpleResult = SimpleResult.Completed,
    onClick: (Int) -> Unit = {}
) {
    Column {
        // Test tag of each menu entry, picked by its title
        val tag = when (state.titleRes) {
            R.string.account_title_account -> "menuDetailAkun"
            R.string.account_title_safety -> "menuPengaturanPIN"
            R.string.account_title_favorite -> "menuFavorit"
            R.string.account_title_payment -> "menuPembayaran"
            R.string.account_title_address -> "menuAlamatTersimpan"
            R.string.account_title_suggest_product -> "menuSarankanProduk"
            R.string.account_title_terms_condition -> "menuSyaratKetentuan"
            R.string.account_title_faq -> "menuFAQ"
            R.string.account_title_contact_cs -> "menuAstroCare"
            R.string.account_title_privacy_policy -> "menuKebijakanPrivasi"
            R.string.account_title_logout -> "menuLogout"
            else -> ""
        }
        // The caller's modifier goes on the row, not on the Column, so the divider stays outside
        // it. clickable comes before padding, so the 17dp vertical padding is part of the tap
        // area.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable { onClick(state.id) }
                .padding(vertical = 17.dp)
                .testTag(tag),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon reuses the title string as its content description, matching the text shown
            // beside it.
            Image(
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.padding_8)),
                painter = painterResource(id = state.imageRes),
                contentDescription = stringResource(state.titleRes)
            )
            Text(
                text = stringResource(id = state.titleRes),
                style = TextStyle(
                    color = colorResource(id = R.color.color_high_emphasis),
                    fontSize = TextSizes.titleSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.Content
                )
            )
            // The weighted spacer takes all leftover width, pushing the label box and the trailing
            // element to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Box(modifier = Modifier.padding(end = 4.dp)) {
                // Only the safety entry shows a label, chosen by its id: Cancelled gives the
                // make-PIN warning label, Completed gives the blocked-PIN danger label, and
                // Started shows nothing. The default of Completed applies only to direct calls,
                // because MenuItem always passes its own value.
                if (state.id == R.id.menu_account_safety) {
                    when (simpleResult) {
                        is SimpleResult.Cancelled -> StatusLabel(
                            stringResource(id = R.string.make_pin),
                            LabelStyle.Status.Warning
                        )
                        is SimpleResult.Started -> {}
                        is SimpleResult.Completed -> StatusLabel(
                            stringResource(id = R.string.blocked_pin),
                            LabelStyle.Status.Danger
                        )
                    }
                }
            }
            // When enabled, a fixed caption text replaces the chevron, and the row stays clickable
            // either way.
            if (enabled) {
                Text(
                    text = "2.17.2",
                    style = TextStyle(
                        color = colorResource(id = R.color.color_low_emphasis),
                        fontSize = TextSizes.captionSize,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.Content
                    )
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_account_chevron_right),
                    contentDescription = stringResource(state.titleRes)
                )
            }
        }
        // A full-width 1dp line closes each detail row, while header entries drawn by MenuItem get
        // none.
        Divider(color = colorResource(id = R.color.Unify_N50), thickness = 1.dp)
    }
}
