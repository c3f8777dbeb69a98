/*
 * Fills in the OTP screen from an incoming SMS. A message containing the app's domain is scanned
 * for a six-digit code, which is stored in the view model and passed to onPinTextChange with the
 * phone number from the launch intent.
 */
package onboarding.otp

import com.fendavel.shop.core.ktutil.sms.AppSMSBroadcastReceiver
import com.fendavel.shop.feature.onboarding.loginregister.otp.view.activity.CustomerOtpActivity
import java.util.regex.Pattern

class OtpSmsListener(
	private val activity: CustomerOtpActivity
) : AppSMSBroadcastReceiver.SmsListener {

	override fun onSmsReceived(sms: String) {
		// Any SMS without this text is ignored.
		if (sms.contains("shopapp.example")) {
			// first run of six digits is the OTP code
			val matcher = Pattern.compile("(\\d{6})").matcher(sms)
			if (matcher.find()) {
				// group(0) is the whole match. A longer digit run such as 1234567 yields its first
				// six digits, 123456.
				val code = matcher.group(0).orEmpty()
				// A missing intent or extra gives an empty phone string.
				val phone = activity.intent?.getStringExtra("ArgPhoneNumber").orEmpty()
				with(activity) {
					viewModel.smsCode.value = code
					onPinTextChange(phone, code)
				}
			}
		}
	}
}
