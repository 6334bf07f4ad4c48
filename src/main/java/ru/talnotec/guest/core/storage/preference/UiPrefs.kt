/*
 * Implements the UI section. The location mode is kept as an integer code, and the client theme is
 * kept as a JSON string that is read into one cached BehaviorSubject. The first read of
 * clientThemeSubject builds that subject, either from storage or from a built-in default theme.
 * saveClientTheme writes the JSON before it publishes the new value to the subject.
 */
package ru.talnotec.guest.core.storage.preference

import android.content.Context
import android.graphics.Color
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.rxjava3.subjects.BehaviorSubject
import ru.talnotec.guest.core.model.talnotec.api.model.ClientTheme
import ru.talnotec.guest.core.model.talnotec.entity.LocationMode
import ru.talnotec.guest.core.storage.preference.PrefsContract.Ui.Companion.CLIENT_THEME
import ru.talnotec.guest.core.storage.preference.PrefsContract.Ui.Companion.LOCATION_MODE

internal class UiPrefs (
    context: Context
) : BasePrefs(context), PrefsContract.Ui {

    /**
     * An absent key reads as NEARBY's code.
     */
    override var locationMode: LocationMode
        get() = LocationMode.fromInt(getInt(
            LOCATION_MODE,
            LocationMode.NEARBY.toInt()
        ))
        set(value) = putInt(LOCATION_MODE, value.toInt())

    /**
     * Null until clientThemeSubject is first read; after that, every read returns this same
     * instance.
     */
    private var clientThemeBehaviorSubject: BehaviorSubject<ClientTheme>? = null

    override val clientThemeSubject: BehaviorSubject<ClientTheme>
        @Throws(JsonProcessingException::class)
        get() = clientThemeBehaviorSubject ?: run {
            val themeString = getString(CLIENT_THEME, "")

            // Empty or missing JSON falls back to the built-in theme, while malformed JSON makes
            // readValue throw JsonProcessingException.
            val theme = if (!themeString.isNullOrEmpty()) {
                ObjectMapper().readValue(themeString, ClientTheme::class.java)
            } else {
                ClientTheme(
                    true,
                    Color.parseColor("#1976d2"),
                    Color.parseColor("#1976d2"),
                    Color.parseColor("#1976d2")
                )
            }

            // Cached so that saved themes reach existing subscribers
            BehaviorSubject.createDefault(theme).also { clientThemeBehaviorSubject = it }
        }

    @Throws(JsonProcessingException::class)
    override fun saveClientTheme(clientTheme: ClientTheme) {
        putString(CLIENT_THEME, ObjectMapper().writeValueAsString(clientTheme))
        // Runs after the write, so if the subject does not exist yet, it is created from the
        // just-saved JSON and then also receives clientTheme through onNext.
        clientThemeSubject.onNext(clientTheme)
    }

}
