/*
 * Inflates every layout id registered in the data binding mapper inside an AppCompatActivity that
 * has the app theme. Each layout that throws, or that yields no binding, adds one message. The
 * test then asserts that no layout failed. The mapper's private lookup table is read by
 * reflection, and its keys are layout resource ids.
 */
package ru.talnotec.guest.databinding

import android.util.SparseIntArray
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.talnotec.guest.DataBinderMapperImpl
import ru.talnotec.guest.R

/**
 * Every layout DataBinderMapperImpl knows inflates through its binding class with the app's theme:
 * a layout whose tags, ids or view types disagree with its binding fails here.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    @Test
    fun everyMappedLayoutInflatesThroughItsBinding() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the activity is created with the app theme that the
        // layouts' attributes resolve against.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        val failures = (0 until lookup.size()).map { lookup.keyAt(it) }.mapNotNull { layoutId ->
            val name = activity.resources.getResourceEntryName(layoutId)
            try {
                DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layoutId, FrameLayout(activity), false)
                    ?: return@mapNotNull "$name: no binding"
                null
            } catch (e: Exception) {
                "$name: $e"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Fails if the reflected table is empty or has shrunk, since either would let the first
        // assertion pass with nothing checked.
        assertTrue(lookup.size() > 60)
    }
}
