/*
 * Reads the first emitted user and returns their full name, or null when absent.
 */
package app.garlalia

import kotlinx.coroutines.flow.first

suspend fun GarlaLiaViewModel.fetchCustomerName(): String? = this.userSession.getUser().first()?.customerInfo?.getFullName()
