/*
 * Dagger module that tells the component how to build the presentation layer: a Cache, one
 * OrderDataBuilder and each screen presenter, each built from Context, the analytics Dispatcher
 * and some of the interactors, MessageMonitor and preference contracts. Dagger first resolves each
 * @Provides method's parameter types from the graph, then calls the method, so Cache and
 * OrderDataBuilder exist before the presenters that take them. Most bindings carry
 * @PerApplication, so the component reuses one instance for every injection site. Shared scoped
 * objects give presenters common state: two presenters share the Cache and three share the
 * OrderDataBuilder.
 */
package ru.talnotec.guest.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.di.scope.PerApplication
import ru.talnotec.guest.presentation.AboutAppPresenter
import ru.talnotec.guest.presentation.BookingPresenter
import ru.talnotec.guest.presentation.ClientPresenter
import ru.talnotec.guest.presentation.DeliveryInfoPresenter
import ru.talnotec.guest.presentation.FavoritesPresenter
import ru.talnotec.guest.presentation.ItemEditorPresenter
import ru.talnotec.guest.presentation.NavigationPresenter
import ru.talnotec.guest.presentation.NewsListPresenter
import ru.talnotec.guest.presentation.NewsPresenter
import ru.talnotec.guest.presentation.NotifPresenter
import ru.talnotec.guest.presentation.OrderCheckoutPresenter
import ru.talnotec.guest.presentation.ProductPresenter
import ru.talnotec.guest.presentation.ProductsPresenter
import ru.talnotec.guest.presentation.RestaurantMapPresenter
import ru.talnotec.guest.presentation.RestaurantPresenter
import ru.talnotec.guest.presentation.RestaurantRatingPresenter
import ru.talnotec.guest.presentation.RestaurantsPresenter
import ru.talnotec.guest.presentation.SearchPresenter
import ru.talnotec.guest.presentation.SearchProductsPresenter
import ru.talnotec.guest.presentation.SelectAddressPresenter
import ru.talnotec.guest.presentation.SettingsPresenter
import ru.talnotec.guest.presentation.SpecifPresenter
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.guest.presentation.order.OrderPresenter
import ru.talnotec.guest.presentation.order.OrdersHistoryPresenter
import ru.talnotec.guest.presentation.storage.Cache
import ru.talnotec.guest.presentation.storage.CacheImpl

/**
 * Holds no fields, so the module has no state of its own. Each cached instance lives in the
 * component that uses this module, not here. Dagger matches bindings by exact type, so each return
 * type below must be provided only once across the whole graph, or compilation fails with a
 * duplicate binding.
 */
@Module
class PresenterModule {

    /**
     * The only place Cache is bound, and the binding's declared type is the Cache interface.
     * Callers ask for Cache and never see CacheImpl, so a different implementation can be swapped
     * in here alone.
     */
    @Provides
    @PerApplication
    internal fun provideCache(context: Context): Cache {
        // Under the @PerApplication scope this runs once per component, on first request.
        // NavigationPresenter and DeliveryInfoPresenter then receive this same instance, so what
        // one writes the other can read.
        return CacheImpl(context)
    }

    /**
     * A single scoped builder that OrderPresenter, DeliveryInfoPresenter and
     * OrderCheckoutPresenter all receive. Any state it keeps between calls is therefore seen by
     * all three screens.
     */
    @Provides
    @PerApplication
    internal fun provideOrderDataBuilder(context: Context,
                                         restaurantsInteractor: RestaurantsInteractor,
                                         productsInteractor: ProductsInteractor,
                                         ordersInteractor: OrdersInteractor): OrderDataBuilder {
        // Arguments are passed in the same order as the method's parameters: context, restaurants,
        // products, orders. The constructor takes them by position, so that order must match its
        // parameter list.
        return OrderDataBuilder(context, restaurantsInteractor, productsInteractor, ordersInteractor)
    }

    /**
     * Needs only the restaurants interactor besides Context and Dispatcher. No preferences or
     * MessageMonitor reach the map screen through this binding.
     */
    @Provides
    @PerApplication
    internal fun provideRestaurantMapPresenter(context: Context,
                                               dispatcher: Dispatcher,
                                               restaurantsInteractor: RestaurantsInteractor): RestaurantMapPresenter {
        return RestaurantMapPresenter(context, dispatcher, restaurantsInteractor)
    }

    /**
     * The parameter named interactor is resolved by its type, RestaurantsInteractor, like any
     * other parameter. Dagger ignores parameter names, so renaming it changes nothing.
     */
    @Provides
    @PerApplication
    internal fun provideRestaurantsPresenter(context: Context,
                                             dispatcher: Dispatcher,
                                             messageMonitor: MessageMonitor,
                                             interactor: RestaurantsInteractor,
                                             prefs: PrefsContract): RestaurantsPresenter {
        return RestaurantsPresenter(context, dispatcher, messageMonitor, interactor, prefs)
    }

    /**
     * Takes the most dependencies in this module: seven, including the shared Cache,
     * MessageMonitor, two interactors and PrefsContract.
     */
    @Provides
    @PerApplication
    internal fun provideNavigationPresenter(context: Context,
                                            dispatcher: Dispatcher,
                                            messageMonitor: MessageMonitor,
                                            cache: Cache,
                                            restaurantsInteractor: RestaurantsInteractor,
                                            ordersInteractor: OrdersInteractor,
                                            prefs: PrefsContract): NavigationPresenter {
        // The argument order here differs from the parameter order: cache is passed before
        // messageMonitor. Only the constructor's own order counts. Since Cache and MessageMonitor
        // are different types, swapping them by mistake fails to compile.
        return NavigationPresenter(context,
                dispatcher,
                cache, messageMonitor, restaurantsInteractor, ordersInteractor, prefs)
    }

    /**
     * Has no scope annotation, unlike the scoped bindings around it. Dagger calls this method on
     * every request, so each injection site gets its own ProductsPresenter and no list state is
     * shared between them.
     */
    @Provides
    internal fun provideProductsPresenter(context: Context,
                                          dispatcher: Dispatcher,
                                          productsInteractor: ProductsInteractor,
                                          ordersInteractor: OrdersInteractor,
                                          restaurantsInteractor: RestaurantsInteractor): ProductsPresenter {
        return ProductsPresenter(context, dispatcher, productsInteractor, ordersInteractor, restaurantsInteractor)
    }

    /**
     * Also unscoped, with the same dependency list as ProductsPresenter. Each search-products
     * screen therefore gets a fresh presenter, while FavoritesPresenter, with identical inputs,
     * stays a single shared instance.
     */
    @Provides
    internal fun provideSearchProductsPresenter(context: Context,
                                                dispatcher: Dispatcher,
                                                productsInteractor: ProductsInteractor,
                                                ordersInteractor: OrdersInteractor,
                                                restaurantsInteractor: RestaurantsInteractor): SearchProductsPresenter {
        return SearchProductsPresenter(context, dispatcher, productsInteractor, ordersInteractor, restaurantsInteractor)
    }

    /**
     * Same five dependencies as the two unscoped product presenters above, but scoped. Whatever
     * state it holds persists for the component's lifetime.
     */
    @Provides
    @PerApplication
    internal fun provideFavoritesPresenter(context: Context,
                                           dispatcher: Dispatcher,
                                           productsInteractor: ProductsInteractor,
                                           ordersInteractor: OrdersInteractor,
                                           restaurantsInteractor: RestaurantsInteractor): FavoritesPresenter {
        return FavoritesPresenter(context, dispatcher, productsInteractor, ordersInteractor, restaurantsInteractor)
    }

    @Provides
    @PerApplication
    internal fun provideItemEditorPresenter(context: Context,
                                            dispatcher: Dispatcher,
                                            productsInteractor: ProductsInteractor,
                                            ordersInteractor: OrdersInteractor): ItemEditorPresenter {
        return ItemEditorPresenter(context, dispatcher, productsInteractor, ordersInteractor)
    }

    @Provides
    @PerApplication
    internal fun provideSpecifPresenter(context: Context,
                                        dispatcher: Dispatcher,
                                        productsInteractor: ProductsInteractor,
                                        ordersInteractor: OrdersInteractor,
                                        restaurantsInteractor: RestaurantsInteractor): SpecifPresenter {
        return SpecifPresenter(context, dispatcher, productsInteractor, ordersInteractor, restaurantsInteractor)
    }

    /**
     * Depends on the scoped OrderDataBuilder, so Dagger builds or reuses that builder before
     * calling this method.
     */
    @Provides
    @PerApplication
    internal fun provideOrderPresenter(context: Context,
                                       dispatcher: Dispatcher,
                                       restaurantsInteractor: RestaurantsInteractor,
                                       productsInteractor: ProductsInteractor,
                                       ordersInteractor: OrdersInteractor,
                                       orderDataBuilder: OrderDataBuilder,
                                       prefs: PrefsContract): OrderPresenter {
        // orderDataBuilder is moved to the third argument, ahead of the interactors, and the
        // constructor's order is what decides. The three interactors have distinct types, so a
        // positional mix-up among them fails at compile time rather than at run time.
        return OrderPresenter(context, dispatcher, orderDataBuilder,
                restaurantsInteractor, productsInteractor, ordersInteractor, prefs)
    }

    /**
     * The one presenter that receives both shared objects, Cache and OrderDataBuilder. Its
     * PrefsContract parameter is named preferences, but it resolves to the same binding the other
     * presenters get as prefs.
     */
    @Provides
    @PerApplication
    internal fun provideDeliveryInfoPresenter(context: Context,
                                              dispatcher: Dispatcher,
                                              cache: Cache,
                                              dataBuilder: OrderDataBuilder,
                                              restaurantsInteractor: RestaurantsInteractor,
                                              ordersInteractor: OrdersInteractor,
                                              preferences: PrefsContract): DeliveryInfoPresenter {
        return DeliveryInfoPresenter(context, dispatcher, cache, dataBuilder,
                restaurantsInteractor, ordersInteractor, preferences)
    }

    @Provides
    @PerApplication
    internal fun provideRestaurantPresenter(context: Context,
                                            dispatcher: Dispatcher,
                                            restaurantsInteractor: RestaurantsInteractor,
                                            prefs: PrefsContract): RestaurantPresenter {
        return RestaurantPresenter(context, dispatcher, restaurantsInteractor, prefs)
    }

    @Provides
    @PerApplication
    internal fun provideClientPresenter(context: Context,
                                        dispatcher: Dispatcher,
                                        restaurantsInteractor: RestaurantsInteractor,
                                        messageMonitor: MessageMonitor,
                                        preferences: PrefsContract): ClientPresenter {
        return ClientPresenter(context, dispatcher, restaurantsInteractor, messageMonitor, preferences)
    }

    @Provides
    @PerApplication
    internal fun provideSelectAddressPresenter(context: Context,
                                               dispatcher: Dispatcher,
                                               restaurantsInteractor: RestaurantsInteractor): SelectAddressPresenter {
        return SelectAddressPresenter(context, dispatcher, restaurantsInteractor)
    }

    @Provides
    @PerApplication
    internal fun provideNewsListPresenter(context: Context,
                                          dispatcher: Dispatcher,
                                          restaurantsInteractor: RestaurantsInteractor): NewsListPresenter {
        return NewsListPresenter(context, dispatcher, restaurantsInteractor)
    }

    /**
     * The method name says History while the type is OrdersHistoryPresenter. Dagger keys only on
     * the return type, so the name does not affect injection.
     */
    @Provides
    @PerApplication
    internal fun provideHistoryPresenter(context: Context,
                                         dispatcher: Dispatcher,
                                         productsInteractor: ProductsInteractor,
                                         ordersInteractor: OrdersInteractor): OrdersHistoryPresenter {
        return OrdersHistoryPresenter(context, dispatcher, productsInteractor, ordersInteractor)
    }

    @Provides
    @PerApplication
    internal fun provideProductPresenter(context: Context,
                                         dispatcher: Dispatcher,
                                         productsInteractor: ProductsInteractor,
                                         ordersInteractor: OrdersInteractor,
                                         restaurantsInteractor: RestaurantsInteractor,
                                         prefs: PrefsContract): ProductPresenter {
        // restaurantsInteractor is passed before ordersInteractor, the reverse of the parameter
        // list above, to match the constructor's order.
        return ProductPresenter(context, dispatcher,
                productsInteractor, restaurantsInteractor, ordersInteractor, prefs)
    }

    @Provides
    @PerApplication
    internal fun provideNewsPresenter(context: Context,
                                      dispatcher: Dispatcher,
                                      restaurantsInteractor: RestaurantsInteractor): NewsPresenter {
        return NewsPresenter(context, dispatcher, restaurantsInteractor)
    }

    @Provides
    @PerApplication
    internal fun provideSearchPresenter(context: Context,
                                        dispatcher: Dispatcher,
                                        productsInteractor: ProductsInteractor): SearchPresenter {
        return SearchPresenter(context, dispatcher, productsInteractor)
    }

    @Provides
    @PerApplication
    internal fun provideAboutAppPresenter(context: Context,
                                          dispatcher: Dispatcher,
                                          restInteractor: RestaurantsInteractor): AboutAppPresenter {
        return AboutAppPresenter(context, dispatcher, restInteractor)
    }

    @Provides
    @PerApplication
    internal fun provideRestaurantRatingPresenter(context: Context,
                                                  dispatcher: Dispatcher,
                                                  ordersInteractor: OrdersInteractor): RestaurantRatingPresenter {
        return RestaurantRatingPresenter(context, dispatcher, ordersInteractor)
    }

    /**
     * Asks for PrefsContract.Connection, which is a different key from PrefsContract. The
     * PrefsContract binding does not satisfy it, so the graph needs its own binding for
     * Connection, or compilation fails.
     */
    @Provides
    @PerApplication
    internal fun provideNotifPresenter(context: Context,
                                                  dispatcher: Dispatcher,
                                                  connectionPrefs: PrefsContract.Connection,
                                                  ordersInteractor: OrdersInteractor,
                                                  messageMonitor: MessageMonitor): NotifPresenter {
        // The only presenter in this module built from the Connection preferences instead of the
        // full PrefsContract.
        return NotifPresenter(context, dispatcher, connectionPrefs, ordersInteractor, messageMonitor)
    }

    @Provides
    @PerApplication
    internal fun provideBookingPresenter(context: Context,
                                         dispatcher: Dispatcher,
                                         restInteractor: RestaurantsInteractor): BookingPresenter {
        return BookingPresenter(context, dispatcher, restInteractor)
    }

    /**
     * Receives only the shared OrderDataBuilder beyond Context and Dispatcher, so whatever data it
     * works with comes from that builder and the state the other order presenters leave in it.
     */
    @Provides
    @PerApplication
    internal fun provideOrderCheckoutPresenter(context: Context,
                                               dispatcher: Dispatcher,
                                               orderDataBuilder: OrderDataBuilder): OrderCheckoutPresenter {
        return OrderCheckoutPresenter(context, dispatcher, orderDataBuilder)
    }

    /**
     * Last binding. Scoped like most, it reuses one SettingsPresenter per component, built from
     * Context, Dispatcher and the restaurants interactor.
     */
    @Provides
    @PerApplication
    internal fun provideSettingsPresenter(context: Context,
                                          dispatcher: Dispatcher,
                                          restaurantsInteractor: RestaurantsInteractor): SettingsPresenter {
        return SettingsPresenter(context, dispatcher, restaurantsInteractor)
    }

}
