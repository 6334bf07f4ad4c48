/*
 * Stores an empty list of restaurant ids through UserSettingsPrefs, then checks with fresh
 * instances that the list reads back empty and that restaurant 101 then counts as allowing news
 * pushes.
 */
package ru.talnotec.guest.core.storage.preference

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserSettingsPrefsTest {

    @Test
    fun anEmptyListOfRestaurantsWithoutNewsPushesReadsBackEmpty() {
        val context = RuntimeEnvironment.getApplication()
        UserSettingsPrefs(context).restraurantsWithDisallowedNewsPushes = emptyList()

        assertEquals(emptyList<Long>(), UserSettingsPrefs(context).restraurantsWithDisallowedNewsPushes)
        assertTrue(UserSettingsPrefs(context).areNewsPushesAllowed(101L))
    }
}
