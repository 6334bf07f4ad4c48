/*
 * Groups the connection, device, session, UI and user settings stores into one PrefsContract
 * object for callers.
 */
package ru.talnotec.guest.core.storage.preference

class Preferences(
        override val connection: PrefsContract.Connection,
        override val device: PrefsContract.Device,
        override val session: PrefsContract.Session,
        override val ui: PrefsContract.Ui,
        override val userSettings: PrefsContract.UserSettings
) : PrefsContract
