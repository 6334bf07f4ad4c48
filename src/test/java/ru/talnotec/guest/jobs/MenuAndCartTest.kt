/*
 * Exercises the menu, a product card, favourites, search and the filter, adding products through
 * the item editor, editing the cart, and the stop list's limits, all through an AppRun under
 * Robolectric. The screen height is set to 1000dp. Each test starts from pizzas(), which enters a
 * venue in the in-restaurant mode and opens the pizza category. Activities started by taps are
 * built by hand from the main activity's next started intent and then set up. Dialogs are taken as
 * the latest shown AlertDialog, and list rows are found by their exact text with row().
 */
package ru.talnotec.guest.jobs

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.math.BigDecimal
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.AppRun.Companion.screenTexts
import ru.talnotec.guest.AppRun.Companion.shownMessages
import ru.talnotec.guest.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.ProductActivity
import ru.talnotec.guest.view.fragment.ProductsFragment

/**
 * The menu, a product card, favourites and search; adding a product with a count and modifiers;
 * editing the cart; then the stop list's limit on what is added.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MenuAndCartTest {

    @Test
    fun theMenuACardAndFavourites() = AppRun().use { run ->
        val main = pizzas(run)
        assertTrue(screenTexts(main).containsAll(listOf("Маргарита", "450 RUB", "Кальцоне", "480 RUB")))
        menu(main).performIdentifierAction(R.id.for_cheaper, 0)
        // Sorting cheapest first must put "Своя пицца" before "Маргарита" in the screen's text
        // order; if "Маргарита" is missing, indexOf gives -1, the range 0 until -1 is empty and
        // the condition stays false.
        run.until { screenTexts(main).let { it.indexOf("Своя пицца") in 0 until it.indexOf("Маргарита") } }

        run.click(main, "Маргарита")
        val card = Robolectric.buildActivity(ProductActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        run.until { "Томатный соус, моцарелла, базилик" in screenTexts(card) }
        run.tap(card.findViewById<View>(R.id.favoriteButton))
        run.until { "Добавлено в избранное" in shownMessages() }

        tab(main, R.id.nav_favorites)
        run.until { "Маргарита" in screenTexts(main) }
        // In the favourites tab, the heart on the row unmarks the product, which must then leave
        // the list.
        run.tap(row(main.window.decorView, "Маргарита").findViewById<View>(R.id.imageViewFavorite))
        run.until { "Маргарита" !in screenTexts(main) }
    }

    @Test
    fun searchByNameAndTagsAndTheFilterDialog() = AppRun().use { run ->
        val main = pizzas(run)
        val menu = menu(main)
        menu.performIdentifierAction(R.id.action_filter, 0)
        run.until { "острое" in shownMessages() }
        // Turning on the "вегетарианское" tag and pressing Найти must show the tag as
        // "+вегетарианское" and drop "Пепперони" from the list.
        run.tap(row(dialog().window!!.decorView, "вегетарианское").findViewById<View>(R.id.filterOn))
        run.clickInDialog("Найти")
        run.until { screenTexts(main).containsAll(listOf("+вегетарианское", "Греческий", "Четыре сыра")) }
        assertFalse("Пепперони" in screenTexts(main))

        menu.performIdentifierAction(R.id.action_search, 0)
        val search = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        search.findViewById<SearchView>(R.id.searchView).setQuery("сыр", false)
        run.until { "Четыре сыра" in screenTexts(search) }
        // The query is cleared before a tag text is tapped, so the "острое" result comes from the
        // tag alone and not from the name search.
        search.findViewById<SearchView>(R.id.searchView).setQuery("", false)
        run.click(search, "острое")
        run.until { screenTexts(search).let { "Пепперони" in it && "Четыре сыра" !in it } }
    }

    @Test
    fun aProductIsAddedWithACountAndModifiers() = AppRun().use { run ->
        val main = pizzas(run)
        val editor = run.order(main, "Своя пицца")
        run.until { "Двойной сыр" in shownMessages() }
        // The positive button is captured once, and its enabled state is read again after the
        // modifier choices.
        val choose = dialog().getButton(BUTTON_POSITIVE)
        assertFalse("the required group is chosen first", choose.isEnabled)
        // Two taps on the cheese row's plus give "Двойной сыр x 2", and the stepper tap below
        // raises the number of pizzas from 1 to 2.
        repeat(2) { run.tap(row(dialog().window!!.decorView, "Двойной сыр").findViewById<View>(R.id.increaseCount)) }
        run.tap(dialog().findViewById<View>(R.id.counterStepperSpecificity)!!.findViewById<View>(R.id.increaseCount))
        assertTrue(choose.isEnabled)
        run.tap(choose)
        run.until { editor.isFinishing && "Добавлено в заказ" in shownMessages() }
        // The order tab's badge must exist before the cart is opened.
        run.until { main.findViewById<BottomNavigationView>(R.id.bottomBar).getBadge(R.id.nav_order) != null }

        // two pizzas, each with the cheese twice: 2 × (400 + 2 × 80)
        tab(main, R.id.nav_order)
        run.until { screenTexts(main).containsAll(listOf("Своя пицца", "Двойной сыр x 2", "1120 RUB")) }
    }

    @Test
    fun theEditorAddsTheCountItIsOpenedWith() = AppRun().use { run ->
        val main = pizzas(run)
        // addProduct builds the editor's intent directly, for product 101 and a count of 2,
        // without a tap in the menu.
        val editor = Robolectric.buildActivity(ItemEditorActivity::class.java,
            ItemEditorActivity.addProduct(main, 101, BigDecimal(2))).setup().get()
        // No dialog is tapped, so the editor must finish by itself after adding the product.
        run.until { editor.isFinishing }
        tab(main, R.id.nav_order)
        run.until { "Отправить заказ: 900 RUB" in screenTexts(main) }
    }

    @Test
    fun theCartIsEdited() = AppRun().use { run ->
        val main = pizzas(run)
        val added = run.order(main, "Маргарита")
        run.until { added.isFinishing }
        tab(main, R.id.nav_order)
        // the cart recommends what goes with its products
        run.until { screenTexts(main).containsAll(listOf("Маргарита", "Лимонад", "Отправить заказ: 450 RUB")) }
        // Taps a view by id inside the "Маргарита" cart row; row() finds the row anew on each
        // call, after each change has been redrawn.
        fun tap(id: Int) = run.tap(row(main.window.decorView, "Маргарита").findViewById(id))

        tap(R.id.increaseCount)
        // 900 RUB is 2 × 450 after the increase, and the decrease returns the total to one piece.
        run.until { "Отправить заказ: 900 RUB" in screenTexts(main) }
        tap(R.id.decreaseCount)
        run.until { "Отправить заказ: 450 RUB" in screenTexts(main) }

        tap(R.id.commentBackground)
        dialog().findViewById<TextView>(R.id.input)!!.text = "Погорячее"
        run.clickInDialog("OK")
        run.until { "Погорячее" in screenTexts(main) }

        tap(R.id.productAdditional)
        val editor = Robolectric.buildActivity(ItemEditorActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        run.until { "Халапеньо" in shownMessages() }
        run.tap(row(dialog().window!!.decorView, "Халапеньо").findViewById<View>(R.id.specificityCheck))
        run.clickInDialog("Выбрать")
        // The total rising from 450 to 490 RUB means the checked "Халапеньо" adds 40 RUB to the
        // one pizza.
        run.until { editor.isFinishing && screenTexts(main).containsAll(listOf("Халапеньо", "Отправить заказ: 490 RUB")) }

        tap(R.id.deleteBackground)
        // Deleting the only cart line must leave a total of 0 RUB.
        run.until { screenTexts(main).let { "Маргарита" !in it && "Отправить заказ: 0 RUB" in it } }
    }

    @Test
    fun theStopListLimitsWhatIsAdded() = AppRun().use { run ->
        val main = pizzas(run)
        // Each pass orders one more Кальцоне and waits for its count, 1, 2 and then 3, to appear
        // on the screen.
        for (count in 1..3) {
            run.order(main, "Кальцоне")
            run.until { count.toString() in screenTexts(main) }
        }
        // three were left: the third is added, then the button is off and a fourth is refused
        val button = row(main.window.decorView, "Кальцоне").findViewById<View>(R.id.orderContainer)
        assertFalse(button.isEnabled)
        val refused = run.order(main, "Кальцоне")
        // The fourth editor still opens but must finish, and the final total still counts only
        // three Кальцоне.
        run.until { refused.isFinishing }

        // two of one's own pizza are left: a new one's count in the modifier dialog stops at two
        val editor = run.order(main, "Своя пицца")
        run.until { "Двойной сыр" in shownMessages() }
        repeat(2) { run.tap(row(dialog().window!!.decorView, "Двойной сыр").findViewById<View>(R.id.increaseCount)) }
        val stepper = dialog().findViewById<View>(R.id.counterStepperSpecificity)!!
        // Starting from a count of 1, the first tap reaches the limit of 2 and the second must
        // change nothing.
        repeat(2) { run.tap(stepper.findViewById<View>(R.id.increaseCount)) }
        run.tap(dialog().getButton(BUTTON_POSITIVE))
        run.until { editor.isFinishing }
        tab(main, R.id.nav_order)
        // 3 × 480 and 2 × (400 + 2 × 80)
        run.until { screenTexts(main).containsAll(listOf("Кальцоне", "3", "Своя пицца", "2", "Отправить заказ: 2560 RUB")) }
    }

    /**
     * Enters the venue in the "В ресторане" mode, opens the "Пицца" category and waits for "Своя
     * пицца" to show, so each test starts on the same loaded list.
     */
    private fun pizzas(run: AppRun): MainNavigationActivity {
        val main = run.enterInMode("Пиццерия Марио", "Марио на Невском", "В ресторане")
        run.click(main, "Пицца")
        run.until { "Своя пицца" in screenTexts(main) }
        return main
    }

    /** Taps the product's order button; the editor it opens runs. */
    private fun AppRun.order(main: MainNavigationActivity, product: String): ItemEditorActivity {
        // Only this tap starts an activity, so nextStartedActivity must be read right after it.
        tap(row(main.window.decorView, product).findViewById<View>(R.id.orderContainer))
        return Robolectric.buildActivity(ItemEditorActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The menu of the toolbar the menu screen shows. */
    private fun menu(main: MainNavigationActivity) = main.supportFragmentManager.fragments
        .filterIsInstance<ProductsFragment>().last().requireView().findViewById<Toolbar>(R.id.toolbar).menu

    private fun tab(main: MainNavigationActivity, id: Int) {
        // Setting selectedItemId switches tabs as a user's tap would, including the selection
        // listener.
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = id
    }

    /**
     * The latest dialog must be an androidx AlertDialog, or the cast throws.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The row of a list that shows the text. */
    private fun row(root: View, text: String): View {
        // findViewsWithText matches case-insensitive substrings, so the exact-text filter picks
        // the right view; first throws if no view matches exactly.
        var view = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text == text }
        // Climbs from the text view to the direct child of a RecyclerView, which is the row, so
        // the text must sit inside such a list.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }
}
