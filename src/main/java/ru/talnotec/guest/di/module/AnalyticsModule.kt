/*
 * Provides the analytics objects: Firebase Analytics and Fabric Answers feed one Dispatcher, and a
 * MessageMonitor is built from context, database and preferences, with each object created once
 * per component.
 */
package ru.talnotec.guest.di.module

import android.content.Context
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import io.fabric.sdk.android.Fabric
import ru.talnotec.guest.analytics.GuestDispatcher
import ru.talnotec.guest.analytics.MessageMonitorImpl
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.di.scope.PerApplication
import ru.talnotec.guest.presentation.messaging.MessageMonitor

@Module
class AnalyticsModule {

	@PerApplication
	@Provides
	internal fun provideFirebase(context: Context): FirebaseAnalytics {
		return FirebaseAnalytics.getInstance(context)
	}

	@PerApplication
	@Provides
	internal fun provideFabricAnswers(context: Context): Answers {
		// Fabric must be set up with the Crashlytics kit before Answers.getInstance, which reads
		// the kit from Fabric, and the scope keeps this setup to one call per component.
		Fabric.with(context, Crashlytics.Builder().build())
		return Answers.getInstance()
	}

	/**
	 * Both analytics back ends come from the scoped providers above, so the Dispatcher wraps the
	 * shared instances.
	 */
	@PerApplication
	@Provides
	internal fun provideDispatcher(firebaseAnalytics: FirebaseAnalytics, answers: Answers): Dispatcher =
			GuestDispatcher(firebaseAnalytics, answers)

	@PerApplication
	@Provides
	internal fun provideActivityMonitor(context: Context, database: GuestDatabase, prefs: PrefsContract):
			MessageMonitor = MessageMonitorImpl(context, database, prefs)

}
