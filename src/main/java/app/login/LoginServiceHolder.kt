/*
 * Wraps one LoginService instance, exposed through the read-only service property.
 */
package app.login

import com.fendavel.shop.data.campaign.network.service.LoginService

class LoginServiceHolder(val service: LoginService)
