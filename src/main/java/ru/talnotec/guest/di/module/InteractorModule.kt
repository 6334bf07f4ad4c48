/*
 * Builds the three interactors as one-per-component objects from the API, preferences, database,
 * analytics dispatcher and socket pieces. The orders interactor takes the products and restaurants
 * interactors as inputs, so Dagger creates those first and hands it the same scoped instances that
 * every other injectee receives.
 */
package ru.talnotec.guest.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.interactor.implementation.OrdersInteractorImpl
import ru.talnotec.guest.core.interactor.implementation.ProductsInteractorImpl
import ru.talnotec.guest.core.interactor.implementation.RestaurantsInteractorImpl
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi
import ru.talnotec.guest.core.model.talnotec.crypto.Crypto
import ru.talnotec.guest.core.model.talnotec.socket.Messaging
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.di.scope.PerApplication

@Module
class InteractorModule {

	@PerApplication
	@Provides
	internal fun provideRestaurantsInteractor(dispatcher: Dispatcher, preferences: PrefsContract, talnotecApi: TalnotecApi,
	                                          crypto: Crypto, messaging: Messaging, serverConnector: ServerConnector,
	                                          database: GuestDatabase, context: Context): RestaurantsInteractor {
		// Arguments go in the constructor's positional order, not this method's: serverConnector,
		// crypto and messaging come before talnotecApi, so a reordering on either side must be
		// matched here.
		return RestaurantsInteractorImpl(dispatcher, preferences, serverConnector, crypto, messaging,
				talnotecApi, database, context)
	}

	@PerApplication
	@Provides
	internal fun provideProductsInteractor(context: Context, preferences: PrefsContract, talnotecApi: TalnotecApi,
	                                       database: GuestDatabase): ProductsInteractor
			= ProductsInteractorImpl(context, preferences, talnotecApi, database)


	/**
	 * The restaurants and products interactors arrive already built, and a provider for either
	 * that depended back on OrdersInteractor would form a cycle that Dagger refuses at compile
	 * time.
	 */
	@PerApplication
	@Provides
	internal fun provideOrdersInteractor(context: Context, preferences: PrefsContract, talnotecApi: TalnotecApi, database: GuestDatabase,
	                                     dispatcher: Dispatcher, productsInteractor: ProductsInteractor,
	                                     restaurantsInteractor: RestaurantsInteractor): OrdersInteractor
			= OrdersInteractorImpl(context, preferences, talnotecApi, database, dispatcher, productsInteractor, restaurantsInteractor)

}
