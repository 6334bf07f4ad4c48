/*
 * Declares the application-wide Dagger graph: the listed modules supply bindings, and each inject
 * method lets an entry point, activity, dialog or fragment have its @Inject members filled from
 * that graph. Bindings marked @PerApplication live once per component instance, so everything
 * injected from one component shares the same interactors, connectors and analytics objects. The
 * component must be built and the matching inject method called before an injected member is read.
 */
package ru.talnotec.guest.di

import dagger.Component
import ru.talnotec.guest.GuestApp
import ru.talnotec.guest.di.module.AnalyticsModule
import ru.talnotec.guest.di.module.ApiModule
import ru.talnotec.guest.di.module.AppModule
import ru.talnotec.guest.di.module.InteractorModule
import ru.talnotec.guest.di.module.NetworkModule
import ru.talnotec.guest.di.module.PresenterModule
import ru.talnotec.guest.di.module.StorageModule
import ru.talnotec.guest.di.module.ToolsModule
import ru.talnotec.guest.di.scope.PerApplication
import ru.talnotec.guest.messaging.AppFamilyContentProvider
import ru.talnotec.guest.messaging.GuestBroadcastReceiver
import ru.talnotec.guest.messaging.GuestFirebaseMessagingService
import ru.talnotec.guest.view.activity.BaseActivity
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.NewsActivity
import ru.talnotec.guest.view.activity.ProductActivity
import ru.talnotec.guest.view.dialog.BaseBottomSheetDialogFragment
import ru.talnotec.guest.view.dialog.BaseDialogFragment
import ru.talnotec.guest.view.dialog.OrderCheckoutDialogFragment
import ru.talnotec.guest.view.dialog.SearchDialogFragment
import ru.talnotec.guest.view.dialog.SpecifDialog
import ru.talnotec.guest.view.fragment.AboutAppFragment
import ru.talnotec.guest.view.fragment.AboutRestaurantFragment
import ru.talnotec.guest.view.fragment.AboutRestaurantMapFragment
import ru.talnotec.guest.view.fragment.BaseFragment
import ru.talnotec.guest.view.fragment.BookingFragment
import ru.talnotec.guest.view.fragment.ClientFragment
import ru.talnotec.guest.view.fragment.CreateProfileFragment
import ru.talnotec.guest.view.fragment.DeliveryInfoFragment
import ru.talnotec.guest.view.fragment.FavoritesFragment
import ru.talnotec.guest.view.fragment.NewsListFragment
import ru.talnotec.guest.view.fragment.OrderFragment
import ru.talnotec.guest.view.fragment.OrdersHistoryFragment
import ru.talnotec.guest.view.fragment.ProductsFragment
import ru.talnotec.guest.view.fragment.RestaurantRatingFragment
import ru.talnotec.guest.view.fragment.RestaurantsFragment
import ru.talnotec.guest.view.fragment.RestaurantsMapFragment
import ru.talnotec.guest.view.fragment.SearchProductsFragment
import ru.talnotec.guest.view.fragment.SelectAddressFragment
import ru.talnotec.guest.view.fragment.SettingsFragment

/**
 * The component carries the same scope as the modules' scoped providers, because Dagger rejects
 * scoped bindings whose scope differs from the component's.
 */
@PerApplication
@Component(modules = [ApiModule::class,
	AppModule::class,
	StorageModule::class,
	AnalyticsModule::class,
	NetworkModule::class,
	InteractorModule::class,
	ToolsModule::class,
	PresenterModule::class])
interface AppComponent {

	fun inject(application: GuestApp)
	/**
	 * The content provider, broadcast receiver and messaging service are created by the system, so
	 * they receive their members through these calls rather than through constructors.
	 */
	fun inject(provider: AppFamilyContentProvider)
	fun inject(guestBroadcastReceiver: GuestBroadcastReceiver)
	fun inject(guestFirebaseMessagingService: GuestFirebaseMessagingService)

	/**
	 * Passing a subclass here fills only the fields that BaseActivity and its supertypes declare,
	 * not those the subclass adds.
	 */
	fun inject(activity: BaseActivity)
	fun inject(activity: ItemEditorActivity)
	fun inject(activity: MainNavigationActivity)
	fun inject(activity: NewsActivity)
	fun inject(activity: ProductActivity)

	/**
	 * The same rule holds for dialogs: the base overloads cover only base-class fields, and the
	 * specific ones cover each listed subclass fully.
	 */
	fun inject(fragment: BaseBottomSheetDialogFragment)
	fun inject(fragment: BaseDialogFragment)
	fun inject(fragment: OrderCheckoutDialogFragment)
	fun inject(fragment: SearchDialogFragment)
	fun inject(fragment: SpecifDialog)

	fun inject(fragment: AboutAppFragment)
	fun inject(fragment: AboutRestaurantFragment)
	fun inject(fragment: AboutRestaurantMapFragment)
	/**
	 * Kotlin picks the overload statically, so a reference typed as a listed subclass gets that
	 * subclass's overload, while a BaseFragment-typed reference gets this one.
	 */
	fun inject(fragment: BaseFragment)
	fun inject(fragment: BookingFragment)
	fun inject(fragment: ClientFragment)
	fun inject(fragment: CreateProfileFragment)
	fun inject(fragment: DeliveryInfoFragment)
	fun inject(fragment: FavoritesFragment)
	fun inject(fragment: NewsListFragment)
	fun inject(fragment: OrderFragment)
	fun inject(fragment: OrdersHistoryFragment)
	fun inject(fragment: ProductsFragment)
	fun inject(fragment: RestaurantRatingFragment)
	fun inject(fragment: RestaurantsFragment)
	fun inject(fragment: RestaurantsMapFragment)
	fun inject(fragment: SearchProductsFragment)
	fun inject(fragment: SelectAddressFragment)
	fun inject(fragment: SettingsFragment)

}
