package ru.talnotec.util

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Проверяем открыты ли боковые панели в DrawerLayout
 */
fun DrawerLayout.areDrawersOpened(): Boolean {
    // Only the START and END drawers are checked, so a drawer with any other gravity is not
    // counted.
    return areHorizontalDrawersOpened()
}

/**
 * Проверяем открыты ли боковые панели в DrawerLayout
 */
fun DrawerLayout.areHorizontalDrawersOpened() =
    isDrawerVisible(GravityCompat.START) || isDrawerVisible(GravityCompat.END)

/**
 * Переключение runtime Gravity
 */
fun DrawerLayout.toggle(gravity: Int) {
    // Visible includes a drawer that is still sliding, so a drawer that is partly open gets
    // closed, not reopened.
    if (isDrawerVisible(gravity)) {
        closeDrawer(gravity)
    } else {
        openDrawer(gravity)
    }
}

/**
 * Переключение runtime View
 */
fun DrawerLayout.toggle(drawerView: View) {
    if (isDrawerVisible(drawerView)) {
        closeDrawer(drawerView)
    } else {
        openDrawer(drawerView)
    }
}
