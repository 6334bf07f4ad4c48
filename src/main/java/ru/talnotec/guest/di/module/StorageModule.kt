/*
 * Supplies storage to the Dagger graph: a Room GuestDatabase and several preference stores. Each
 * is marked PerApplication, so the component builds it once and shares it. The Connection, Device
 * and UserSettings stores have their own bindings. providePreferences receives those same
 * instances and wraps them, together with new session and UI stores, into one PrefsContract. Every
 * method needs only a Context from the graph.
 */
package ru.talnotec.guest.di.module

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import ru.talnotec.guest.core.storage.GUEST_DB_MIGRATIONS
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.ConnectionPrefs
import ru.talnotec.guest.core.storage.preference.DevicePrefs
import ru.talnotec.guest.core.storage.preference.Preferences
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.core.storage.preference.SessionPrefs
import ru.talnotec.guest.core.storage.preference.UiPrefs
import ru.talnotec.guest.core.storage.preference.UserSettingsPrefs
import ru.talnotec.guest.di.scope.PerApplication
import ru.talnotec.util.randomUUID

@Module
class StorageModule {

	companion object {
		/**
		 * File name given to Room; changing it makes Room open a different file and leaves the
		 * data in the old one unread.
		 */
		const val DATABASE_NAME = "guest.db"
	}

	/**
	 * Every migration in GUEST_DB_MIGRATIONS is registered through addMigrations. No destructive
	 * fallback is set, so an upgrade path that none of them covers makes opening the database
	 * throw.
	 */
	@PerApplication
	@Provides
	internal fun provideDataBase(context: Context): GuestDatabase =
			Room.databaseBuilder(context, GuestDatabase::class.java, DATABASE_NAME)
					.addMigrations(*GUEST_DB_MIGRATIONS)
					.build()

	@PerApplication
	@Provides
	internal fun provideConnectionPreferences(context: Context): PrefsContract.Connection = ConnectionPrefs(context)

	/**
	 * The app's id, name and version are read from the package once; the device id is generated on
	 * the first start and kept in the preferences from then on.
	 */
	@PerApplication
	@Provides
	internal fun provideDevicePreferences(context: Context): PrefsContract.Device {
		val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
		return DevicePrefs(context).apply {
			appId = context.packageName
			appName = context.applicationInfo.loadLabel(context.packageManager).toString()
			// orEmpty() stores an empty string when the package reports no versionName.
			versionName = packageInfo.versionName.orEmpty()
			if (deviceId.isEmpty()) deviceId = randomUUID()
		}
	}

	@PerApplication
	@Provides
	internal fun provideUserSettingsPreferences(context: Context): PrefsContract.UserSettings = UserSettingsPrefs(context)

	/**
	 * Session and UI preferences have no bindings of their own; they are built here, once, inside
	 * the combined object.
	 */
	@PerApplication
	@Provides
	internal fun providePreferences(context: Context, connectionPrefs: PrefsContract.Connection,
	                                devicePrefs: PrefsContract.Device,
	                                userSettingsPrefs: PrefsContract.UserSettings): PrefsContract
			= Preferences(connectionPrefs, devicePrefs, SessionPrefs(context), UiPrefs(context), userSettingsPrefs)

}
