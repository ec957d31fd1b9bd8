/*
 * Robolectric checks of ActivityDetailsBinding through a MainActivity built for each test. They
 * check that BaseActivity sets the binding's root as content, that bind names the first absent
 * view and that inflate with a parent attaches the root.
 */
package net.dalrevio.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import net.dalrevio.R
import net.dalrevio.activity.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityDetailsBindingTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val inflater = activity.layoutInflater

    @Test
    fun mainActivityHoldsEveryView() {
        with(activity.binding) {
            // Having the content frame as parent proves that setContentView received binding.root.
            assertSame(activity.findViewById<View>(android.R.id.content), root.parent)
            val views = listOf(adsView, buttonDownload, buttonFavourite, buttonSet, buttonShare, ivFav, linearButton, progressBar, viewPager)
            // Resource names keep the layout's ids, so ivFav and linearButton appear as iv_fav and
            // linear_button.
            assertEquals(
                "adsView buttonDownload buttonFavourite buttonSet buttonShare iv_fav linear_button progressBar viewPager",
                views.joinToString(" ") { activity.resources.getResourceEntryName(it.id) }
            )
        }
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val root = inflater.inflate(R.layout.activity_details, null)
        // Both iv_fav and buttonSet are removed, yet only buttonSet is named, so bind checks
        // buttonSet before iv_fav and stops at the first miss.
        for (id in listOf(R.id.iv_fav, R.id.buttonSet)) root.findViewById<View>(id)!!.let { (it.parent as ViewGroup).removeView(it) }
        val error = assertThrows(NullPointerException::class.java) { ActivityDetailsBinding.bind(root) }
        assertEquals("Missing required view with ID: net.dalrevio:id/buttonSet", error.message)
    }

    @Test
    fun inflateAttachesTheRootToItsParent() {
        val parent = FrameLayout(activity)
        val binding = ActivityDetailsBinding.inflate(inflater, parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        // The parent given to inflate sets the layout params' type, here FrameLayout.LayoutParams.
        assertEquals(FrameLayout.LayoutParams::class.java, binding.root.layoutParams.javaClass)
    }
}
