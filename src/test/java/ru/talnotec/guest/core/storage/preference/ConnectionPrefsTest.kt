/*
 * Checks that ConnectionPrefs.serverUrl falls back to URL_DISTRIBUTOR_SERVER and keeps a value
 * once it is saved.
 */
package ru.talnotec.guest.core.storage.preference

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConnectionPrefsTest {

    @Test
    fun serverUrlIsTheDistributorUntilAnotherIsSaved() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(ConnectionPrefs.URL_DISTRIBUTOR_SERVER, ConnectionPrefs(context).serverUrl)

        // A new ConnectionPrefs for each step shows that the value lives in storage, not in one
        // object.
        ConnectionPrefs(context).serverUrl = "http://127.0.0.1:8080/"

        assertEquals("http://127.0.0.1:8080/", ConnectionPrefs(context).serverUrl)
    }
}
