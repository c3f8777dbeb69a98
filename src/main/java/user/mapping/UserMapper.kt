/*
 * A single-method interface, so a lambda can supply the user-to-model mapping.
 */
package user.mapping

import io.getstream.chat.android.client.models.User
import user.model.UserModel

public fun interface UserMapper {

    public fun mapUser(user: User): UserModel

}
