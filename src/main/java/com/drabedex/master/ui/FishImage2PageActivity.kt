/*
 * Shows a two-column, pull-to-load grid of items read from the bundled asset list2.csv, and opens
 * a pop-up with an item's details when it is tapped. onCreate parses the whole CSV into
 * allItemsList, copies the first six entries into itemsList, and hands itemsList to the adapter.
 * Each load-more gesture raises currentPage and appends that page's six-item slice to itemsList.
 * Pull-to-refresh only closes its indicator and does not reload anything.
 */
package com.drabedex.master.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.drabedex.master.adapter.FishImage1Adapter
import com.drabedex.master.databinding.FishImage2PageBinding
import com.drabedex.master.entity.Page2Item
import java.io.IOException

class FishImage2PageActivity : AppCompatActivity() {

    /**
     * Rows the adapter shows; click positions index into this list, so it must grow in step with
     * the adapter.
     */
    val itemsList: MutableList<Page2Item> = ArrayList()

    private var listView: RecyclerView? = null
    private lateinit var refreshLayout: SmartRefreshLayout

    private var isLoading = false
    private var currentPage = 0

    /**
     * The first access inflates the layout and installs it as the content view, so the first use
     * must come after super.onCreate. Lock-free lazy is enough because only the main thread
     * touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FishImage2PageBinding.inflate(layoutInflater).also{
        setContentView(it.root)
    } }

    /**
     * Every parsed CSV row, filled once by convertToArray; pages are sliced from it six at a time.
     */
    private val allItemsList: MutableList<Page2Item> = ArrayList()

    inner class FishImage2ItemClickListener : FishImage1Adapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            // Position comes from the adapter and is assumed to be within itemsList.
            val item: Page2Item = itemsList[position]
            val popUpIntent = Intent(this@FishImage2PageActivity, FishPage1PopUpActivity::class.java)
            popUpIntent.run {
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing pop-up instance in the task instead
                // of stacking another one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                val description = item.desc
                val title = item.title
                val imageUrl = item.image
                val bundle = Bundle()
                // The pop-up reads the item back under these three keys.
                bundle.putString("desc", description)
                bundle.putString("title", title)
                bundle.putString("image", imageUrl)
                putExtras(bundle)
            }
            startActivity(popUpIntent)
            overridePendingTransition(R.anim.abc_grow_fade_in_from_bottom,R.anim.abc_shrink_fade_out_from_bottom)
        }
    }

    private fun addDataToList(newData: List<Page2Item>) {
        itemsList.addAll(newData)
    }

    private fun convertToArray(context: Context) {
        val assetManager = context.assets
        try {
            val inputStream = assetManager.open("list2.csv")
            val reader = csvReader()
            val rows = reader.readAll(inputStream)
            for (row in rows) {
                // Each row needs at least four fields. A shorter row throws
                // IndexOutOfBoundsException, which the IOException handler does not catch.
                val id = row[0]
                val title = row[1]
                val desc = row[2]
                val count = row[3]
                // The image URL is built only from the id column; the CSV carries no image field.
                val image = "https://cdn.example/images/list2/$id.webp"
                // The second constructor argument is always null for rows from this file.
                val item = Page2Item(id,null,count,title,desc,image)
                allItemsList.add(item)
            }
            inputStream.close()
        } catch (e: IOException) {
            // If the asset can't be opened or read, allItemsList keeps whatever rows were added
            // before the failure.
            e.printStackTrace()
        }
    }

    private fun getItems(): List<Page2Item> {
        convertToArray(this)
        val items: MutableList<Page2Item> = ArrayList()
        // This is page 0, indices 0 through 5. It throws if fewer than six rows were parsed.
        for (i in 0..5) {
            items.add(allItemsList[i])
        }
        return items
    }

    private fun getNextPageItems(currentPage: Int): List<Page2Item> {
        val nextItems: MutableList<Page2Item> = ArrayList()
        val startIndex = currentPage * 6
        // Clamping keeps the last page short. With 15 rows, page 2 gives indices 12 to 14, and
        // page 3 starts at 18, past the end of 15, so it returns an empty list.
        val endIndex = minOf(startIndex + 6, allItemsList.size)
        for (i in startIndex until endIndex) {
            nextItems.add(allItemsList[i])
        }
        return nextItems
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData(currentPage: Int) {
        isLoading = true
        // A zero delay still defers the append to a later main-loop pass, after the load-more
        // callback has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            val newItems = getNextPageItems(currentPage)
            addDataToList(newItems)
            // The whole list is redrawn rather than only the appended range.
            listView?.adapter?.notifyDataSetChanged()
            isLoading = false
            refreshLayout.finishLoadMore(true)
        }, 0)
    }

    private fun refreshData() {
        isLoading = true
        // Only the refresh indicator is closed, after one second; the items are left unchanged.
        Handler(Looper.getMainLooper()).postDelayed({
            isLoading = false
            refreshLayout.finishRefresh(true)
        }, 1000)
    }

    private fun setupRecyclerView(listView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        listView.adapter = adapter
        // Two vertical columns. The gap strategy lets the layout move items between columns to
        // close gaps left by uneven item heights.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }
        listView.isNestedScrollingEnabled = false
        listView.layoutManager = layoutManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = binding.recyclerView
        refreshLayout = binding.refreshLayout
        val adapter = FishImage1Adapter(itemsList)
        // Data is added after the adapter is created, so the first page appears when the
        // RecyclerView is bound just below.
        addDataToList(getItems())
        adapter.setOnItemClickListener(FishImage2ItemClickListener())
        listView?.let { setupRecyclerView(it, adapter) }
        refreshLayout.setOnRefreshListener { refreshData() }
        // The pre-increment means the first load-more requests page 1, because page 0 was already
        // loaded in onCreate.
        refreshLayout.setOnLoadMoreListener { loadMoreData(++currentPage) }
    }

    /**
     * The View parameter gives this method the signature of a click handler.
     */
    fun onBackButtonClick(view: View){
        onBackPressed()
    }

    override fun onBackPressed(){
        finish()
        // The exit uses the appcompat grow and shrink animations, the same pair used when opening
        // the pop-up.
        overridePendingTransition(R.anim.abc_grow_fade_in_from_bottom,R.anim.abc_shrink_fade_out_from_bottom)
    }
}
