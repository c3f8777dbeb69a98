/*
 * Shows the referral code at the start of a row and a copy label at its end. Tapping the label
 * puts that same code on the clipboard and shows a short toast from the given context.
 */
package account

import account.model.ReferralModel
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.AppColors

/**
 * The referral code on its card, with a copy action: the code goes to the clipboard and a short
 * toast confirms it.
 */
@Composable
fun ReferralCodeContent(
    referral: ReferralModel,
    context: Context,
    clipboardManager: ClipboardManager,
) {
    // A null code is shown as empty text, and tapping copy then puts empty text on the clipboard.
    val code = referral.referralCode.orEmpty()
    // SpaceBetween pushes the code to the start and the copy label to the end, whatever the code's
    // length.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = code, fontWeight = FontWeight.Bold)
        // Only this label is clickable; the code text itself does nothing on tap.
        Text(
            text = stringResource(R.string.account_referral_copy),
            color = AppColors.linkText,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.clickable {
                // The clipboard gets the same value that is displayed, read when the composable
                // ran.
                clipboardManager.setText(AnnotatedString(code))
                // The toast uses the passed context rather than reading one from composition.
                Toast.makeText(context, context.getString(R.string.account_referral_copied), Toast.LENGTH_SHORT).show()
            }
        )
    }
}
