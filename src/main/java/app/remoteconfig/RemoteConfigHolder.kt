/*
 * Holds a single RemoteConfig, exposed read-only as remoteConfig.
 */
package app.remoteconfig

import app.config.RemoteConfig

class RemoteConfigHolder(val remoteConfig: RemoteConfig)
