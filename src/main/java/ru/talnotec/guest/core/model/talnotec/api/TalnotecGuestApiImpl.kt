/*
 * Supplies the GuestApi used elsewhere: the injected stub in demo mode, otherwise a Retrofit
 * client for the server URL stored in preferences. The built client is cached together with the
 * URL it was made for, and it is rebuilt only when a different URL is requested.
 */
package ru.talnotec.guest.core.model.talnotec.api

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import ru.talnotec.guest.core.model.talnotec.api.stub.TalnotecGuestApiStub
import ru.talnotec.guest.core.model.talnotec.mapper.JacksonConfigurator
import ru.talnotec.guest.core.storage.preference.PrefsContract

/**
 * Подключение интерфейсов Talnotec API Guest
 */
class TalnotecGuestApiImpl @Inject constructor(val prefs: PrefsContract,
                                            val talnotecGuestApiStub: TalnotecGuestApiStub)
    : TalnotecApi {

    private var talnotecGuestApi: GuestApi? = null
    private var guestBaseUri = prefs.connection.serverUrl

    /**
     * Read on every access, so a change to demoMode or serverUrl in preferences takes effect on
     * the next call. A null URL becomes empty, which Retrofit's baseUrl rejects with
     * IllegalArgumentException.
     */
    override val guestApi: GuestApi get() = if (prefs.connection.demoMode) talnotecGuestApiStub
    else getGuestApi(prefs.connection.serverUrl.orEmpty())

    override fun getGuestApi(baseUrl: String): GuestApi {
        if (baseUrl == guestBaseUri && talnotecGuestApi != null) return talnotecGuestApi!!
        guestBaseUri = baseUrl
        talnotecGuestApi = getRetrofit(baseUrl).create(GuestApi::class.java)
        return talnotecGuestApi!!
    }

    //region Common retrofit functions
    @Throws(IllegalArgumentException::class)
    private fun getRetrofit(baseUrl: String) = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create(JacksonConfigurator.mapper))
            .build()

    /**
     * Each call builds a new OkHttpClient, with a five-second connect timeout and ten-second read
     * and write timeouts.
     */
    internal fun client() =
            OkHttpClient.Builder().connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS).build()
    //endregion

    companion object {

        private const val CONNECT_TIMEOUT_SECONDS = 5L
        private const val READ_TIMEOUT_SECONDS = 10L
        private const val WRITE_TIMEOUT_SECONDS = 10L
    }
}
