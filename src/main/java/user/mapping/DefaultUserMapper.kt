/*
 * Default mapper that ignores the given user and returns a new DefaultUserModel on every call.
 */
package user.mapping

import io.getstream.chat.android.client.models.User
import user.model.DefaultUserModel
import user.model.UserModel

internal object DefaultUserMapper : UserMapper {

    override fun mapUser(user: User): UserModel = DefaultUserModel()

}
