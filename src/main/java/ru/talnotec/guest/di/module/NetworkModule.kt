/*
 * Supplies the socket layer: a shared OkHttp client feeds the WebSocketConnector, alongside a
 * Messaging with no dependencies, each created once per component.
 */
package ru.talnotec.guest.di.module

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.model.talnotec.mapper.JacksonConfigurator
import ru.talnotec.guest.core.model.talnotec.socket.Messaging
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector
import ru.talnotec.guest.core.model.talnotec.socket.implementation.WebSocketConnector
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.di.scope.PerApplication
import ru.talnotec.guest.messaging.GuestMessaging
import ru.talnotec.util.io

@Module
class NetworkModule {

	/**
	 * The Jackson configuration warm-up runs in the background each time the module is created,
	 * and its result and any error are dropped, so module creation does not wait on it.
	 */
	init {
		Completable.fromCallable {
			JacksonConfigurator.warmUp()
		}.io().subscribe({ }, {  })
	}

	/**
	 * A read that waits more than three seconds for data fails, and this is the client handed to
	 * WebSocketConnector.
	 */
	@PerApplication
	@Provides
	internal fun provideSocketClient(): OkHttpClient = OkHttpClient.Builder()
			.readTimeout(3L, TimeUnit.SECONDS).build()

	@PerApplication
	@Provides
	internal fun provideServerConnector(client: OkHttpClient, dispatcher: Dispatcher,
	                                    prefs: PrefsContract): ServerConnector
			= WebSocketConnector(client, dispatcher, prefs)

	@PerApplication
	@Provides
	internal fun provideMessaging(): Messaging = GuestMessaging()

}
