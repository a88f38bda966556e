/*
 * Fills a two-column staggered grid from the list3.csv asset, six rows per page. convertToArray
 * parses the whole file into allItemsList once getItems runs, and getItems returns page 0, which
 * onViewCreated adds to the itemsList the adapter holds. Pulling up pre-increments currentPage,
 * and loadMoreData, run as a main-thread message, appends that page to itemsList and finishes the
 * load-more animation. A tapped cell sends its description, title and image to
 * FishPage1PopUpActivity.
 */
package com.drabedex.master.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.drabedex.master.R
import com.drabedex.master.adapter.FishImage1Adapter
import com.drabedex.master.databinding.FishPage4Binding
import com.drabedex.master.entity.Page2Item
import com.drabedex.master.ktx.viewBinding
import java.io.IOException

class FishPage4Fragment: Fragment(R.layout.fish_page_4) {

    private val binding: FishPage4Binding by viewBinding(FishPage4Binding::bind)

    // 获取 RecyclerView 对象
    private var listView: RecyclerView? = null

    /**
     * Last page index appended to itemsList; it starts at 0 because getItems already supplies that
     * page.
     */
    private var currentPage = 0

    /**
     * The adapter's backing list, also read by the click handler; only appends change it.
     */
    private val itemsList = mutableListOf<Page2Item>()
    /**
     * Full parsed contents of list3.csv.
     */
    private val allItemsList = mutableListOf<Page2Item>()

    private var isLoading = false

    // 将数据追加到列表中
    private fun addDataToList(newData: List<Page2Item>) {
        itemsList.addAll(newData)
    }

    private fun convertToArray(context: Context) {
        val assetManager = context.assets
        try {
            val inputStream = assetManager.open("list3.csv")
            val csvReader = csvReader()
            val rows = csvReader.readAll(inputStream)
            // Each row maps by column position to id, title, description and count, and the image
            // URL is built from the id under the list3 folder.
            rows.forEach { row ->
                val id = row[0]
                val title = row[1]
                val desc = row[2]
                val count = row[3]
                val image = "https://assets.example/images/list3/$id.webp"
                val item = Page2Item(
                    id,
                    null,
                    count,
                    title,
                    desc,
                    image,
                )
                //添加到数组中
                allItemsList.add(item)
            }
            inputStream.close()

        } catch (e: IOException) {
            // Parsing finishes before any row is added, so an IOException leaves allItemsList
            // unchanged apart from the printed trace.
            e.printStackTrace()
        }
    }

    companion object {
        private const val TITLE_KEY = "农场"
        /**
         * Wraps the title in an arguments Bundle keyed by TITLE_KEY.
         */
        fun newInstance(title: String): FishPage4Fragment {
            val fragment = FishPage4Fragment()
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            fragment.arguments = args
            return fragment
        }
    }

    // 读取 CSV 数据并返回第一页
    private fun getItems(): List<Page2Item> {
        // Parsing is skipped when the fragment has no context.
        context?.let { convertToArray(it) }
        val items = mutableListOf<Page2Item>()
        // Fixed indices 0 to 5, so fewer than six parsed rows cannot fill this page.
        for (i in 0 until 6) {
            items.add(allItemsList[i])
        }
        return items
    }

    private fun getNextPageItems(currentPage: Int): List<Page2Item> {
        val pageSize = 6
        val items = mutableListOf<Page2Item>()
        // Example: page 1 with 8 rows gives startIndex 6 and endIndex min(12, 8) = 8, so rows 6
        // and 7; page 2 then yields nothing.
        val startIndex = currentPage * pageSize
        val endIndex = minOf(startIndex + pageSize, allItemsList.size)

        for (index in startIndex until endIndex) {
            items.add(allItemsList[index])
        }

        return items
    }


    private lateinit var refreshLayout: SmartRefreshLayout
    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData(currentPage: Int) {
        isLoading = true
        // Posting with no delay still runs the append in a later main-looper pass.
        Handler(Looper.getMainLooper()).postDelayed({
            val nextPageItems = getNextPageItems(currentPage)
            addDataToList(nextPageItems)
            // A full rebind, as the new rows were added to the same list object.
            listView?.adapter?.notifyDataSetChanged()
            isLoading = false
            refreshLayout.finishLoadMore(true)
        }, 0)

    }

    /**
     * Only a 1000 ms indicator; neither list is reloaded.
     */
    private fun refreshData() {
        isLoading = true
        Handler(Looper.getMainLooper()).postDelayed({
            isLoading = false
            refreshLayout.finishRefresh(true)
        }, 1000)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, itemAdapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = itemAdapter
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Lets items shift between the two columns to fill gaps from differing heights.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = layoutManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = binding.recyclerView // 初始化 listView
        refreshLayout = binding.refreshLayout
        val itemAdapter = FishImage1Adapter(itemsList)
        // Page 0 is appended to the same itemsList object that was passed to the adapter one line
        // earlier, once: a view made again for the same fragment keeps the pages already loaded.
        if (itemsList.isEmpty()) addDataToList(getItems())
        itemAdapter.setOnItemClickListener(ItemClickHandler())
        listView?.let { setupRecyclerView(it, itemAdapter) }
        refreshLayout.setOnRefreshListener { refreshData() }
        // ++currentPage makes the first pull-up request page 1, rows 6 to 11.
        refreshLayout.setOnLoadMoreListener { loadMoreData(++currentPage) }
    }

    fun getItemsList(): List<Page2Item> {
        return itemsList
    }

    inner class ItemClickHandler : FishImage1Adapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            // The position refers to itemsList, the list the adapter renders.
            val item = getItemsList()[position]

            val context = view?.context // 获取 context 对象
            val intent = Intent(context, FishPage1PopUpActivity::class.java) // 使用 context 创建 Intent 对象
            // CLEAR_TOP finishes activities above an existing instance of the popup activity in
            // this task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val desc = item.desc
            val title = item.title
            val image = item.image
            // Sent as string extras keyed desc, title and image.
            val bundle = Bundle().apply {
                putString("desc", desc)
                putString("title", title)
                putString("image", image)
            }
            intent.putExtras(bundle)
            // The transition animation has to be set directly after startActivity, on the Activity
            // that hosts this fragment's view.
            startActivity(intent)
            (view?.context as Activity).overridePendingTransition(
                androidx.appcompat.R.anim.abc_grow_fade_in_from_bottom,
                androidx.appcompat.R.anim.abc_shrink_fade_out_from_bottom
            )

        }
    }

}
