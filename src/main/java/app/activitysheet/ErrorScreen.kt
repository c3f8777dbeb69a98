package app.activitysheet

import alerts.TitleSubtitle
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
            NetworkErrorType.NETWORK -> R.string.internet_connection_failure
            NetworkErrorType.MAINTENANCE -> R.string.maintenance_mode_title
            else -> null
        } ?: return
    )
    val subtitle = stringResource(
        when (errorScreenType) {
            NetworkErrorType.NETWORK -> R.string.something_wrong_with_connection
            NetworkErrorType.MAINTENANCE -> R.string.maintenance_mode_desc
            else -> null
        } ?: return
    )
    // Only MAINTENANCE can reach the refresh text, since every other non-NETWORK type already
    // returned above.
    val clickableText = stringResource(
        when (errorScreenType) {
            NetworkErrorType.NETWORK -> R.string.check_connection
            else -> R.string.refresh
        }
    )
    // Each early return skips the screen entirely, so an unsupported type leaves an empty
    // composition.
    val image = when (errorScreenType) {
        NetworkErrorType.NETWORK -> R.drawable.illus_connection_error
        NetworkErrorType.MAINTENANCE -> R.drawable.illus_maintenance_mode
        else -> null
    } ?: return
    // The clickable text is always shown. With the default onAction, tapping it does nothing.
    TitleSubtitle(
        image = image,
        title = title,
        subtitle = subtitle,
        modifier = modifier,
        showClickableText = true,
        clickableText = clickableText,
        onClickableText = onAction
    )
}
