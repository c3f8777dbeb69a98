/*
 * Holds a shared activity registry, plus companion constants: a float default, a first-party host
 * list and two identifier strings.
 */
package app.bootstrap

import tracking.ActivityRegistry

class AppConfig {

    val activityRegistry = ActivityRegistry()

    companion object {

        val defaultValue = 20f
        val firstPartyHosts = listOf("firstparty.example")
        val publicKey = "YOUR_CLIENT_TOKEN"
        val appId = "YOUR_APPLICATION_ID"
    }
}
