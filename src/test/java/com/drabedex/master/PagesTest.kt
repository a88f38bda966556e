/*
 * Robolectric tests of each screen's content and navigation: the first page's list, carousel and
 * shortcuts, the second page's two button rows, the grids on pages 3 and 4, the three image-list
 * screens and the detail screen. The 3000dp tall screen lets rows as far down as position 9 have
 * view holders. The helpers find pages by the tags the launcher gives them, trigger load-more,
 * destroy and rebuild a page's view, and tap a row to read the extras it sends to the detail
 * screen. Every launcher started through main is recorded so the After method can end it.
 */
package com.drabedex.master

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drabedex.master.adapter.FishViewPagerAdapter
import com.drabedex.master.ui.FishImage1PageActivity
import com.drabedex.master.ui.FishImage2PageActivity
import com.drabedex.master.ui.FishImage3PageActivity
import com.drabedex.master.ui.FishPage1PopUpActivity
import com.drabedex.master.ui.MainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class PagesTest {
    /**
     * Runs main-looper tasks due within millis of looper time; with 0 it runs only what is due
     * already.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Each controller is kept so that destroyStarted can end it after the test.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()

    /** Ends the carousel timers too, so that they post nothing into later tests. */
    @After
    fun destroyStarted() = started.forEach { it.pause().stop().destroy() }

    /**
     * requireView throws if the page's view has been destroyed and not rebuilt.
     */
    private fun page(activity: MainActivity, index: Int): View =
        activity.supportFragmentManager.findFragmentByTag("page$index")!!.requireView()

    /**
     * Throws when the row at position has no view holder, for instance when it is not laid out.
     */
    private fun RecyclerView.title(position: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.title).text.toString()

    private fun loadMore(root: View) {
        // autoLoadMore starts the layout's load-more as a pull would.
        root.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        // Three seconds of looper time let any delayed work the load posts finish before the count
        // is read.
        idle(3000)
    }

    /** Destroys the page's view, as leaving it for the back stack does, then with rebuild makes it again. */
    private fun destroyView(activity: MainActivity, index: Int, rebuild: Boolean = true) {
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag("page$index")!!
        // commitNow runs the detach at once, so the view is gone before the next line.
        manager.beginTransaction().detach(fragment).commitNow()
        // Reattaching builds a fresh view, which shows whether the page kept its loaded rows or
        // started over.
        if (rebuild) manager.beginTransaction().attach(fragment).commitNow()
    }

    /** Taps the row at position and returns the extras of the detail screen it opens. */
    private fun tap(activity: Activity, list: RecyclerView, position: Int): List<String?> {
        // Nothing is idled after the click, so the row has to start the detail activity at once.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FishPage1PopUpActivity::class.java.name, intent.component!!.className)
        // An extra that was not sent comes back as null.
        return listOf("title", "desc", "image").map { intent.getStringExtra(it) }
    }

    @Test
    fun page1ListLoadsMoreAndOpensTheDetail() {
        val activity = main()
        val list = page(activity, 0).findViewById<RecyclerView>(R.id.recycler_view_2)
        // Six rows at first; one load-more brings ten, and a second leaves ten, so the list stops
        // growing there.
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals("池塘水质怎么看？", list.title(0))
        loadMore(page(activity, 0))
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("塘底淤泥怎么处理？", list.title(9))
        loadMore(page(activity, 0))
        assertEquals(10, list.adapter!!.itemCount)
        // Row 1's title, description and image reach the detail screen unchanged.
        assertEquals(
            listOf("夏季如何给鱼塘增氧？", "夏季高温时鱼容易浮头，可在凌晨开增氧机并减少投喂。",
                "https://cdn.example/fishpond/list4/zengyang.webp"),
            tap(activity, list, 1))
        destroyView(activity, 0)
        // The rebuilt view's list still has ten rows, so loaded rows outlive the view.
        assertEquals(10, page(activity, 0).findViewById<RecyclerView>(R.id.recycler_view_2).adapter!!.itemCount)
    }

    @Test
    fun carouselAdvancesAndEachPageOpensItsArticle() {
        val activity = main()
        val pager = page(activity, 0).findViewById<ViewPager>(R.id.viewImagePager)
        // The carousel holds three pages.
        assertEquals(3, pager.adapter!!.count)
        // Real sleeps let the carousel's timer fire, and idle runs what it posts; up to 15 seconds
        // are allowed for the first step.
        val deadline = System.currentTimeMillis() + 15000
        while (pager.currentItem == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            idle()
        }
        // The loop ends at the first change, so the pager should be on exactly item 1.
        assertEquals(1, pager.currentItem)
        // Only the pages the ViewPager has created as children are tapped, each of which must open
        // an article with its own title.
        for (i in 0 until pager.childCount) {
            val child = pager.getChildAt(i)
            child.findViewById<View>(R.id.imageViewPaper).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            val title = child.findViewById<TextView>(R.id.title).text.toString()
            assertEquals(title, intent.getStringExtra("title"))
            val image = intent.getStringExtra("image")!!
            // The number in the image name counts from 1 and gives the page's place in the
            // adapter's desc list: image2 pairs with desc[1].
            val position = image.removePrefix("https://cdn.example/fishpond/page1/image").removeSuffix(".webp").toInt() - 1
            assertEquals((pager.adapter as FishViewPagerAdapter).desc[position], intent.getStringExtra("desc"))
        }
        // The page's view is destroyed and not rebuilt; four more seconds must not move the pager,
        // so the carousel has to stop with its view.
        destroyView(activity, 0, rebuild = false)
        repeat(40) {
            Thread.sleep(100)
            idle()
        }
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun shortcutsOpenTheImageLists() {
        val activity = main()
        val expected = mapOf(R.id.image1 to FishImage1PageActivity::class.java,
            R.id.image2 to FishImage2PageActivity::class.java, R.id.image3 to FishImage3PageActivity::class.java)
        // Each shortcut must start its own image-list activity, all tapped from the same page.
        expected.forEach { (id, cls) ->
            page(activity, 0).findViewById<View>(id).performClick()
            assertEquals(cls.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun page2TabsRebuildTheItemRowAndMoveTheSelection() {
        val activity = main()
        // Idling lets the tab's show transaction run before page 2 is read.
        activity.findViewById<View>(R.id.tab2).performClick()
        idle()
        val root = page(activity, 1)
        val tabs = root.findViewById<LinearLayout>(R.id.button_container)
        val items = root.findViewById<LinearLayout>(R.id.button_container_2)
        val desc = root.findViewById<TextView>(R.id.desc)
        // Both rows hold Buttons in order, and the selection is read from each child's selected
        // state.
        fun texts(row: LinearLayout) = (0 until row.childCount).map { (row.getChildAt(it) as Button).text.toString() }
        fun selected(row: LinearLayout) = (0 until row.childCount).filter { row.getChildAt(it).isSelected }

        assertEquals(listOf("淡水鱼", "虾蟹", "观赏鱼"), texts(tabs))
        assertEquals(listOf(0), selected(tabs))
        assertEquals(listOf("草鱼", "鲤鱼", "鲫鱼"), texts(items))
        assertEquals(listOf(0), selected(items))
        assertEquals("草鱼生长快，以水草为食，是池塘主养品种。", desc.text.toString())

        // Picking an item moves the selection within the item row and shows that item's
        // description.
        items.getChildAt(2).performClick()
        assertEquals(listOf(2), selected(items))
        assertEquals("鲫鱼肉质细嫩，适合池塘和稻田养殖。", desc.text.toString())

        // Switching tabs refills the item row with that tab's items and puts the selection back on
        // the first, whose description then shows.
        tabs.getChildAt(1).performClick()
        assertEquals(listOf(1), selected(tabs))
        assertEquals(listOf("河蟹", "小龙虾", "青虾"), texts(items))
        assertEquals(listOf(0), selected(items))
        assertEquals("河蟹秋季最肥，喜食螺蚬和水草。", desc.text.toString())
        items.getChildAt(1).performClick()
        assertEquals(listOf(1), selected(items))
    }

    @Test
    fun pages3And4ShowTheirGridLoadMoreAndOpenTheDetail() {
        val activity = main()
        // Each pair gives a page index and the folder expected in the first row's image path;
        // index 2 is opened by tab3 and index 3 by tab4.
        listOf(2 to "list1", 3 to "list3").forEach { (index, csv) ->
            activity.findViewById<View>(listOf(R.id.tab3, R.id.tab4)[index - 2]).performClick()
            idle()
            val list = page(activity, index).findViewById<RecyclerView>(R.id.recycler_view)
            assertEquals(6, list.adapter!!.itemCount)
            loadMore(page(activity, index))
            assertEquals(10, list.adapter!!.itemCount)
            val extras = tap(activity, list, 0)
            // The first row's image path joins the folder with that row's own file name.
            assertEquals("https://assets.example/images/$csv/${if (index == 2) "caoyu" else "jinyu"}.webp", extras[2])
            assertEquals(if (index == 2) "草鱼" else "金鱼", extras[0])
            // As on page 1, the loaded rows must survive a rebuilt view.
            destroyView(activity, index)
            assertEquals(10, page(activity, index).findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        }
    }

    @Test
    fun imageListScreensShowTheirGridLoadMoreOpenTheDetailAndGoBack() {
        val screens = listOf(FishImage1PageActivity::class.java to "草鱼",
            FishImage2PageActivity::class.java to "河蟹", FishImage3PageActivity::class.java to "金鱼")
        // Each screen runs as its own activity, so loadMore searches the window's decor view
        // rather than a page.
        screens.forEach { (cls, first) ->
            val activity = Robolectric.buildActivity(cls).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            assertEquals(6, list.adapter!!.itemCount)
            assertEquals(first, list.title(0))
            loadMore(activity.window.decorView)
            assertEquals(10, list.adapter!!.itemCount)
            assertEquals(first, tap(activity, list, 0)[0])
            activity.findViewById<View>(R.id.backButton).performClick()
            // The back button finishes the screen.
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun detailShowsItsExtrasEnlargesTheImageAndGoesBack() {
        // Hand-built extras show the detail screen displays whatever it is given, without a tapped
        // row.
        val intent = Intent().putExtra("title", "鲤鱼").putExtra("desc", "鲤鱼杂食").putExtra("image", "https://cdn.example/a.webp")
        val activity = Robolectric.buildActivity(FishPage1PopUpActivity::class.java, intent).setup().get()
        assertEquals("鲤鱼", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("鲤鱼杂食", activity.findViewById<TextView>(R.id.desc).text.toString())
        activity.findViewById<View>(R.id.image).performClick()
        // Tapping the image opens a dialog holding the enlarged image while the activity stays
        // open.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.enlarged_image))
        assertFalse(activity.isFinishing)
        // The back button then finishes the screen.
        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
