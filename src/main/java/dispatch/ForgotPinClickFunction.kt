package dispatch

import androidx.activity.ComponentActivity

/** The screen's activity, under the name the connectivity and chat helpers take it by. */
typealias ForgotPinClickFunction = ComponentActivity
