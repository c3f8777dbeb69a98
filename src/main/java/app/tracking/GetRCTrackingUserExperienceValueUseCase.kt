package app.tracking

import app.analytics2.UserExperienceModel
import app.config.RemoteConfig
import com.google.gson.Gson

/** Which user-experience events go to Mixpanel, as the remote config "rc_mixpanel_user_experience" sets it. */
class GetRCTrackingUserExperienceValueUseCase(private val remoteConfig: RemoteConfig) {
    operator fun invoke(): UserExperienceModel =
        remoteConfig.getString("rc_mixpanel_user_experience").takeIf { it.isNotBlank() }
            ?.let { Gson().fromJson(it, UserExperienceModel::class.java) }
            ?: UserExperienceModel()
}
