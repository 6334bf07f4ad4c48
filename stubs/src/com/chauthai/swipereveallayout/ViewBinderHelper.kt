// Stand-in for swipe-reveal-layout's ViewBinderHelper (com.chauthai.swipereveallayout, not served
// by any registry): keeps the open and lock state of swipe layouts by item id across recycling,
// and with setOpenOnlyOne(true) closes the other bound layouts when one opens.
package com.chauthai.swipereveallayout

import java.lang.ref.WeakReference

/**
 * State is kept only in memory here: this stub has no saveStates or restoreStates, which the
 * library offers for carrying the state through a Bundle.
 */
class ViewBinderHelper {

    private val openedIds = mutableSetOf<String>()
    private val lockedIds = mutableSetOf<String>()
    private val layouts = mutableMapOf<String, WeakReference<SwipeRevealLayout>>()
    private var openOnlyOne = false

    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    /**
     * Ties the layout to the id: its open state and lock are restored from the id and its later
     * opening or closing is remembered under it.
     */
    fun bind(swipeLayout: SwipeRevealLayout, id: String) {
        // A recycled layout leaves the id it was bound to before.
        layouts.entries.removeAll { it.value.get() == null || it.value.get() == swipeLayout }
        layouts[id] = WeakReference(swipeLayout)
        swipeLayout.dragStateChangeListener = null
        if (id in openedIds) swipeLayout.open(false) else swipeLayout.close(false)
        swipeLayout.setLockDrag(id in lockedIds)
        swipeLayout.dragStateChangeListener = { opened -> onStateChanged(id, opened) }
    }

    fun lockSwipe(vararg ids: String) {
        setLock(true, ids)
    }

    fun unlockSwipe(vararg ids: String) {
        setLock(false, ids)
    }

    private fun setLock(lock: Boolean, ids: Array<out String>) {
        ids.forEach { id ->
            if (lock) lockedIds.add(id) else lockedIds.remove(id)
            layouts[id]?.get()?.setLockDrag(lock)
        }
    }

    private fun onStateChanged(id: String, opened: Boolean) {
        if (!opened) {
            openedIds.remove(id)
            return
        }
        if (openOnlyOne) {
            openedIds.filter { it != id }.forEach { other ->
                openedIds.remove(other)
                layouts[other]?.get()?.close(true)
            }
        }
        openedIds.add(id)
    }
}
