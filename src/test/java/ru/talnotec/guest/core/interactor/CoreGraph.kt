/*
 * Builds the core by calling the provider methods of the Dagger modules by hand, in dependency
 * order: storage, the analytics dispatcher, the API, the restaurants interactor, products, and
 * then orders, which takes both interactors. Tests pass an AppRun's context, so the preferences
 * already hold its server URL. enter() has to run before order calls, since the current order it
 * waits for is the entered restaurant's.
 */
package ru.talnotec.guest.core.interactor

import android.content.Context
import org.junit.Assert.assertTrue
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.core.interactor.implementation.OrdersInteractorImpl
import ru.talnotec.guest.core.interactor.implementation.RestaurantsInteractorImpl
import ru.talnotec.guest.core.model.talnotec.api.TalnotecGuestApiImpl
import ru.talnotec.guest.core.model.talnotec.api.stub.TalnotecGuestApiStub
import ru.talnotec.guest.di.module.AnalyticsModule
import ru.talnotec.guest.di.module.InteractorModule
import ru.talnotec.guest.di.module.NetworkModule
import ru.talnotec.guest.di.module.StorageModule
import ru.talnotec.guest.di.module.ToolsModule

/**
 * The core of the app joined through its own Dagger modules, as DaggerAppComponent joins it.
 */
class CoreGraph(context: Context) {
    private val storage = StorageModule()
    private val analytics = AnalyticsModule()
    private val network = NetworkModule()
    private val interactors = InteractorModule()

    val database = storage.provideDataBase(context)
    val prefs = storage.providePreferences(
        context,
        storage.provideConnectionPreferences(context),
        storage.provideDevicePreferences(context),
        storage.provideUserSettingsPreferences(context)
    )
    val dispatcher = analytics.provideDispatcher(analytics.provideFirebase(context), analytics.provideFabricAnswers(context))
    val api = TalnotecGuestApiImpl(prefs, TalnotecGuestApiStub())
    /**
     * Cast to the implementation so tests can reach its members; the cast throws if the module
     * returns another class.
     */
    val restaurants = interactors.provideRestaurantsInteractor(
        dispatcher, prefs, api, ToolsModule().provideCrypto(), network.provideMessaging(),
        network.provideServerConnector(network.provideSocketClient(), dispatcher, prefs), database, context
    ) as RestaurantsInteractorImpl
    val products = interactors.provideProductsInteractor(context, prefs, api, database)
    /**
     * Orders takes products and restaurants, so it is declared after them.
     */
    val orders = interactors.provideOrdersInteractor(context, prefs, api, database, dispatcher, products, restaurants)
        as OrdersInteractorImpl

    /** Loads the list and enters the restaurant, until the current order is that restaurant's. */
    fun enter(run: AppRun, restaurantKey: Long = 101L) {
        restaurants.getRestaurantsFromApi().blockingGet()
        // The key also serves as the only entry of the list argument; assertTrue fails the test
        // when loading reports false.
        assertTrue(restaurants.loadRestaurant(restaurantKey, run.server.baseUrl, null, listOf(restaurantKey)).blockingGet())
        // Order updates arrive asynchronously, and the order keeps restaurantKey as a string,
        // hence toString.
        run.until { orders.getCurrentOrder().blockingFirst().restaurantKey == restaurantKey.toString() }
    }

    /** Sends the table order once its unsent items are in it (the order subject follows the database). */
    fun sendOrder(run: AppRun) {
        // Waits for a positive unsent count so the send sees the items that were just added.
        run.until { orders.getRestaurantOrderTotal().blockingFirst().unsentItemsCount > 0 }
        orders.sendOrderItems().blockingGet()
    }
}
