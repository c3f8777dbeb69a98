package app.activitysheet

import alerts.TitleSubtitleSection.TitleSubtitle
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

@Composable
fun ErrorScreen(
    errorScreenType: NetworkErrorType,
    modifier: Modifier = Modifier.padding(horizontal = 16.dp),
    onAction: () -> Unit = {}
) {
    // Types without a title, message or image render nothing
    val title = stringResource(
        when (errorScreenType) {
            NetworkErrorType.CONNECTION_FAILURE -> R.string.internet_connection_failure
            NetworkErrorType.MAINTENANCE_MODE -> R.string.maintenance_mode_title
            else -> null
        } ?: return
    )
    val subtitle = stringResource(
        when (errorScreenType) {
            NetworkErrorType.CONNECTION_FAILURE -> R.string.something_wrong_with_connection
            NetworkErrorType.MAINTENANCE_MODE -> R.string.maintenance_mode_desc
            else -> null
        } ?: return
    )
    // Only MAINTENANCE_MODE can reach the refresh text, since every other non-CONNECTION_FAILURE type already
    // returned above.
    val clickableText = stringResource(
        when (errorScreenType) {
            NetworkErrorType.CONNECTION_FAILURE -> R.string.check_connection
            else -> R.string.refresh
        }
    )
    // Each early return skips the screen entirely, so an unsupported type leaves an empty
    // composition.
    val image = when (errorScreenType) {
        NetworkErrorType.CONNECTION_FAILURE -> R.drawable.illus_connection_error
        NetworkErrorType.MAINTENANCE_MODE -> R.drawable.illus_maintenance_mode
        else -> null
    } ?: return
    // The button is always shown. With the default onAction, tapping it does nothing.
    TitleSubtitle(
        iconId = image,
        title = title,
        subTitle = subtitle,
        modifier = modifier,
        showButton = true,
        buttonText = clickableText,
        action = onAction
    )
}
