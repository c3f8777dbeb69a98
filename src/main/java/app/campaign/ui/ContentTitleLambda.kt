/*
 * Item content for a lazy list that captures one Content. After ThemeSupport.resolve runs with the
 * composer, it lays out a full-width column on the header background with 16 dp horizontal and 10
 * dp vertical padding. The column holds a single Text of content.fmtMinimumPayment in the header
 * text colour and the regularHeadline style. The item scope and changed arguments are not read.
 */
package app.campaign.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavel.shop.data.campaign.network.model.response.Content
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import theme.ThemeAccess
import theme.ThemeColors
import themesupport.ThemeSupport

internal class ContentTitleLambda(private val content: Content) :
    Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        ThemeSupport.resolve(ThemeAccess.instance, composer)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = ThemeColors.headerBackground)
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            // Text colour and style come from ThemeAccess with the composer, while the background
            // colour above is read from ThemeColors directly.
            Text(
                text = content.fmtMinimumPayment,
                color = ThemeAccess.colors(composer).headerText,
                style = ThemeAccess.typography(composer).regularHeadline
            )
        }
    }
}
