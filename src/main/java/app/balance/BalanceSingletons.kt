/*
 * Keeps fixed composable lambdas for the balance screen's list sections. Each lambda is built
 * once, when the object initialises, and is shared, so a lazy list gets the same item content
 * instance on every composition. The four text items share a white background, 16.dp start and end
 * padding and a style read from LocalTypography.current. They therefore have to run inside a
 * composition that provides that typography. The other items wrap BalanceHeader, TopUpOptions,
 * BalanceBenefits or a Divider.
 */
package app.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import strings.localizedStringResource
import theme.AppColors
import theme.LocalTypography

object BalanceSingletons {
    /**
     * Only bottom padding of 12.dp is applied, and no top spacing is added here.
     */
    val benefitTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = localizedStringResource(R.string.text_astro_balance_benefit),
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            style = LocalTypography.current.title
        )
    }

    /**
     * Delegates to BalanceHeader with its default arguments and adds no background or padding of
     * its own.
     */
    val header: @Composable LazyItemScope.() -> Unit = {
        BalanceHeader()
    }

    /**
     * Pads the top by 16.dp but leaves no bottom padding.
     */
    val topUpTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = localizedStringResource(R.string.title_astro_balance_topup),
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = LocalTypography.current.title
        )
    }

    /**
     * Uses the body style instead of title, with a 12.dp bottom gap.
     */
    val topUpSubheader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = localizedStringResource(R.string.text_astro_balance_topup_subheader),
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            style = LocalTypography.current.body
        )
    }

    /**
     * The background comes before the padding, so the 16.dp top gap is painted white along with
     * the options.
     */
    val topUpOptions: @Composable LazyItemScope.() -> Unit = {
        TopUpOptions(
            Modifier
                .background(Color.White, RectangleShape)
                .padding(top = 16.dp)
        )
    }

    /**
     * Because the background precedes the padding, this draws a white 24.dp gap above an 8.dp bar
     * in AppColors.divider. It has the same content as secondSectionDivider.
     */
    val firstSectionDivider: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .padding(top = 24.dp),
            color = AppColors.divider,
            thickness = 8.dp
        )
    }

    /**
     * The background is applied after fillMaxWidth(1f) but before the padding, so the 24.dp top
     * and 8.dp bottom space is white as well.
     */
    val historyTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = localizedStringResource(R.string.text_astro_balance_history),
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(Color.White)
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
            style = LocalTypography.current.title
        )
    }

    /**
     * Not a LazyItemScope item, so it can be used as a plain slot. It passes an empty
     * contentDescription instead of null.
     */
    val chevronIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = "",
            tint = AppColors.icon
        )
    }

    val secondSectionDivider: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .padding(top = 24.dp),
            color = AppColors.divider,
            thickness = 8.dp
        )
    }

    /**
     * Follows the same white-then-16.dp-top pattern as topUpOptions, but wraps BalanceBenefits.
     */
    val benefits: @Composable LazyItemScope.() -> Unit = {
        BalanceBenefits(
            Modifier
                .background(Color.White, RectangleShape)
                .padding(top = 16.dp)
        )
    }

    /**
     * Accepts any value and draws nothing.
     */
    val emptyContent: @Composable (Any?) -> Unit = {
    }
}
