/*
 * Callers choose the server on each call; restaurant setup passes info.host to getGuestApi.
 */
package ru.talnotec.guest.core.model.talnotec.api

/**
 * Gives the Retrofit interface of the restaurant server: for the connection's server URL, or for
 * another base URL.
 */
interface TalnotecApi {

    val guestApi: GuestApi

    fun getGuestApi(baseUrl: String): GuestApi
}
