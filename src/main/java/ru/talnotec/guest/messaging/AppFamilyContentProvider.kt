/*
 * Exposes this device's deviceId and installationId to callers of this provider as a one-row
 * cursor.
 */
package ru.talnotec.guest.messaging

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import javax.inject.Inject
import ru.talnotec.guest.GuestApp
import ru.talnotec.guest.core.storage.preference.PrefsContract

/**
 * Tells the other apps of the family this device's ids; it answers queries only.
 */
class AppFamilyContentProvider : ContentProvider() {

    @Inject
    lateinit var devicePrefs: PrefsContract.Device

    /**
     * Fills devicePrefs from the application's component; query depends on this, because reading a
     * lateinit property before it is assigned throws.
     */
    override fun onCreate(): Boolean {
        (context!!.applicationContext as GuestApp).appComponent.inject(this)
        return true
    }

    /**
     * The uri, projection, selection, arguments and sort order are all ignored. Every query
     * returns the same two columns and one row, with the values read from the device store at call
     * time.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor = MatrixCursor(arrayOf(COLUMN_DEVICE_ID, COLUMN_INSTALLATION_ID)).apply {
        addRow(arrayOf(devicePrefs.deviceId, devicePrefs.installationId))
    }

    override fun getType(uri: Uri): String? = null

    /**
     * Writes have no effect: insert gives null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    companion object {
        const val COLUMN_DEVICE_ID = "deviceId"
        const val COLUMN_INSTALLATION_ID = "installationId"
    }
}
