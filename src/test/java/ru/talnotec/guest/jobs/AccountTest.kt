/*
 * Drives the guest app's account screens under Robolectric through an AppRun and its server
 * object. Each test enters the same brand and venue and acts on views by id or by visible text. It
 * then checks what the screen shows, the messages shown, and what the server recorded. Waiting is
 * written as run.until conditions on those texts or on server state, so assertions follow the
 * screen's asynchronous updates. Server state is read through run.server.read, and each test
 * expects exactly one device, taken with single().
 */
package ru.talnotec.guest.jobs

import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import com.google.android.material.navigation.NavigationView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R
import ru.talnotec.guest.di.module.ToolsModule
import ru.talnotec.guest.view.activity.FragmentContainerActivity

/**
 * The guest's account: booking a table, the profile with its loyalty card, the settings.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Booking is tried twice in one test: first with an empty phone, which must be refused with a
     * message, then with a valid one, after which exactly one booking must reach the server.
     */
    @Test
    fun aTableIsBooked() = AppRun().use { run ->
        val main = run.enter("Пиццерия Марио", "Марио на Невском")
        run.signIn(main, "anna@mail.example")
        val booking = run.openFromDrawer(main, R.id.nav_book)
        booking.findViewById<EditText>(R.id.personCount).setText("4")
        booking.findViewById<EditText>(R.id.personPhone).setText("")
        run.click(booking, "Отправить")
        run.pass()
        run.until { "Неверный номер телефона" in AppRun.shownMessages() }

        booking.findViewById<EditText>(R.id.personPhone).setText("+79110000001")
        run.click(booking, "Отправить")
        run.pass()
        // The send button's label leaving the screen marks the form as replaced, so the next
        // assertion runs on the final state.
        run.until { "Отправить" !in AppRun.screenTexts(booking) }
        assertTrue("Столик забронирован" in AppRun.screenTexts(booking))
        val sent = run.server.bookings().single()
        assertEquals(4, sent.guestsCount)
        // The phone is stored without its plus sign: "+79110000001" is sent as "79110000001";
        // single() above fails if zero or several bookings were sent.
        assertEquals("79110000001", sent.phone)
    }

    @Test
    fun theProfileIsFilledIn() = AppRun().use { run ->
        val main = run.enter("Пиццерия Марио", "Марио на Невском")
        // the brand data the socket's connection brings lands before the form opens (each load refills the form)
        run.until(30_000) { run.server.calls().count { it == "GET /guest/brand/get" } > 1 }
        Thread.sleep(1000)
        // the drawer's header offers to fill in the profile
        run.until { main.findViewById<NavigationView>(R.id.sidePanel).headerCount > 1 }
        run.pass()
        // Header index 1 is the one the previous condition made sure exists.
        run.tap(main.findViewById<NavigationView>(R.id.sidePanel).getHeaderView(1))
        val form = run.profileForm(main)
        run.pass()
        form.findViewById<EditText>(R.id.name).setText("Пётр")
        // The phone is typed without a country code and is expected back as "79110000009", with a
        // leading 7 added.
        form.findViewById<EditText>(R.id.phone).setText("9110000009")
        // An e-mail without a domain makes the save action fail with a message, so nothing is
        // saved yet.
        form.findViewById<EditText>(R.id.email).setText("petr@")
        shadowOf(form).clickMenuItem(R.id.action_save_profile)
        run.until { "Неверный e-mail" in AppRun.shownMessages() }

        // picking the birth date saves the profile
        form.findViewById<EditText>(R.id.email).setText("petr@mail.example")
        run.tap(form.findViewById<EditText>(R.id.birthday))
        run.clickInDialog("OK")
        run.until { form.isFinishing }
        // The device map must hold exactly one key, or single() throws, and the client found for
        // it must exist because of the !!.
        val client = run.server.client(run.server.read { it.devices.keys.single() })!!
        // All four stored fields are compared at once as a single list.
        assertEquals(listOf("Пётр", "petr@mail.example", "79110000009", 946684800L),
            listOf(client.name, client.email, client.phone, client.birthday))
    }

    @Test
    fun theProfileShowsTheLoyaltyCardAndItsQrCode() = AppRun().use { run ->
        val main = run.enter("Пиццерия Марио", "Марио на Невском")
        run.signIn(main, "olga@mail.example")
        val profile = run.openFromDrawer(main, R.id.nav_client)
        // All five texts must be visible together before the QR check; "120" is the bonus sum that
        // the last step of this test expects to disappear.
        run.until { AppRun.screenTexts(profile).containsAll(listOf("Ольга Иванова", "120", "Золотая карта", "5%", "1500 RUB")) }
        // the drawer's loyalty card, laid out by now, draws its QR code on the next update from the server
        run.pass()
        val deviceId = run.server.read { it.devices.keys.single() }
        run.server.restoreClient(deviceId, "olga@mail.example")
        val qr = main.findViewById<NavigationView>(R.id.sidePanel).getHeaderView(1).findViewById<ImageView>(R.id.guestQrCode)
        run.until { qr.drawable != null }
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The QR image is read back pixel by pixel into ZXing, binarized and decoded, so the check
        // covers the drawn bitmap itself.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The decoded text must equal the single device's guest id, turned into a string and
        // encrypted by the app's own crypto provider.
        assertEquals(ToolsModule().provideCrypto().encrypt(run.server.read { it.devices.getValue(deviceId).guestId }.toString()), text)

        // the bonuses spent at the till: the card shows none on the next update from the server
        run.server.read { it.clients.getValue(5003L).bonusSum = BigDecimal.ZERO }
        // Client 5003's bonus sum is zeroed on the server, and the restore then sends the update
        // that must remove "120" from the profile.
        run.server.restoreClient(deviceId, "olga@mail.example")
        run.until { "120" !in AppRun.screenTexts(profile) }
    }

    /**
     * Restoration is tried first with an unknown e-mail and then with a known one; the news switch
     * and the about screen are checked from the same settings screen.
     */
    @Test
    fun theSettingsRestoreTheAccountTurnNewsPushesOffAndTellAboutTheApp() = AppRun().use { run ->
        val main = run.enter("Пиццерия Марио", "Марио на Невском")
        val settings = run.openFromDrawer(main, R.id.nav_settings)
        fun restore(email: String) {
            run.click(settings, "Восстановить аккаунт")
            ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input).setText(email)
            run.clickInDialog("OK")
            run.pass()
        }
        restore("nobody@mail.example")
        run.until { "Клиент с e-mail nobody@mail.example не найден" in AppRun.shownMessages() }
        // The not-found message is dismissed with OK before the next restore opens its own dialog.
        run.clickInDialog("OK")
        restore("anna@mail.example")
        run.until { "Данные восстановлены" in AppRun.shownMessages() }
        assertEquals("Анна Петрова", run.server.client(run.server.read { it.devices.keys.single() })!!.name)

        run.click(settings, "Уведомления о новостях")
        // Reopening settings from the drawer reads the switch fresh, so an unchecked state shows
        // the tap was kept.
        assertFalse(run.openFromDrawer(main, R.id.nav_settings).findViewById<Switch>(R.id.pushNotification).isChecked)

        run.click(settings, "О приложении")
        // The about screen is started as an intent from settings and is built by hand from that
        // next started activity.
        val about = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        run.until { AppRun.screenTexts(about).containsAll(listOf("Версия 2.3.2.891", "Оценить приложение", "Написать разработчику")) }
    }
}
