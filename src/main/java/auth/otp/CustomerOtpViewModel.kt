package auth.otp

/** The OTP screen's view model, as the OTP jobs name it. */
typealias CustomerOtpViewModel = OtpViewModel
