package login

import app.pin.PinHost

/**
 * The onboarding feature's hub, which hands out the login intent, under the name the guest
 * category screen looks it up by.
 */
typealias LoginProvider = PinHost
