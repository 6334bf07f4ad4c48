/*
 * Supplies the app-wide Context and ActivityMonitor from the Context given to the constructor.
 * provideAppContext returns that Context's applicationContext, or the Context itself when that is
 * null. The monitor is built from the NotifPresenter that the graph passes in.
 */
package ru.talnotec.guest.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.talnotec.guest.analytics.ActivityMonitor
import ru.talnotec.guest.di.scope.PerApplication
import ru.talnotec.guest.presentation.NotifPresenter

@Module
class AppModule(private val context: Context) {

	/**
	 * GuestApp hands over its base context before the application context exists; the binding is
	 * first read after that, and the base context stays the fallback.
	 */
	@PerApplication
	@Provides
	internal fun provideAppContext(): Context = context.applicationContext ?: context

	/**
	 * The app-level monitor, unlike AnalyticsModule's MessageMonitor; it registers itself for
	 * process lifecycle events when built.
	 */
	@PerApplication
	@Provides
	internal fun provideActivityMonitor(notifPresenter: NotifPresenter): ActivityMonitor =
			ActivityMonitor(notifPresenter)

}
