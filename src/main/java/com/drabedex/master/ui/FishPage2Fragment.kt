/*
 * Shows a two-row tab picker built from the bundled page2.csv asset. The file is parsed into
 * ordered groups. The first row gets one full-width button per group, and the second row gets one
 * button per item of the selected group. Picking a group rebuilds the second row and shows its
 * first item; picking an item fills the description text and loads its image with Glide. The two
 * record fields hold the view id of the selected button in each row, so the next click can find
 * that button and reset it.
 */
package com.drabedex.master.ui

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.drabedex.master.R
import com.drabedex.master.databinding.FishPage2Binding
import com.drabedex.master.entity.Page2Item
import com.drabedex.master.ktx.viewBinding

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide

class FishPage2Fragment : Fragment(R.layout.fish_page_2) {
    /**
     * Holds the id of the selected first-row button. First-row ids are index + 1, so 1 means the
     * first group.
     */
    private var buttonList1Record = 1
    /**
     * Holds the id of the selected second-row button. Second-row ids are index + 101, so the third
     * item is 103.
     */
    private var buttonList2Record = 101

    private val binding: FishPage2Binding by viewBinding(FishPage2Binding::bind)

    private lateinit var desc: TextView
    private lateinit var image: ImageView
    private lateinit var horizontalScrollView2: HorizontalScrollView

    private var itemsList: List<Page2Item> = ArrayList()
    private var allItemsList: List<Page2Item> = ArrayList()
    private var itemMap: Map<String, List<Page2Item>> = mutableMapOf()

    companion object {
        private const val TITLE_KEY = "农场"

        // Stores the given title in the arguments bundle under TITLE_KEY.
        fun newInstance(title: String): FishPage2Fragment {
            val fragment = FishPage2Fragment()
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            fragment.arguments = args
            return fragment
        }
    }

    // 一行首列非空时开始新分组，其后各行归入该分组
    private fun convertToArray(context: Context): Map<String, List<Page2Item>> {
        // Groups stay in CSV order because mutableMapOf keeps insertion order. A header row that
        // repeats an earlier key replaces that group's list, so items read under the first
        // occurrence are dropped. Item rows met before any header are skipped because currentKey
        // is still null.
        val map = mutableMapOf<String, MutableList<Page2Item>>()
        var currentKey: String? = null

        context.assets.open("page2.csv").use { inputStream ->
            csvReader().readAll(inputStream).forEach { row ->
                if (row[0].length > 0) {
                    currentKey = row[0]
                    map[currentKey!!] = mutableListOf()
                } else {
                    currentKey?.let { key ->
                        val title = row[1]
                        val desc = row[2]
                        val note = row[3]
                        // The image path is built from the item's title, so changing a title in
                        // the CSV changes which image loads.
                        val imageUrl = "https://assets.example/images/page2/$title.webp"
                        val newItem = Page2Item(title, null, null, desc, note, imageUrl)
                        map[key]?.add(newItem)
                    }
                }
            }
        }

        return map
    }

    // 自定义绘制底部长矩形
    private fun createBottomDrawable(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = 10f // 圆角
            shape = GradientDrawable.RECTANGLE
        }
    }

    /**
     * For a 50-item list this gives the first 39; a shorter list comes back whole.
     */
    private fun getItems(list: List<Page2Item>): List<Page2Item> {
        // 返回前 39 个元素
        return list.take(39)
    }

    /**
     * The coloured rectangle is layer 0, so it is drawn beneath the button's current background.
     * After the insets it becomes a strip starting 120 px from the top and 100 px in from each
     * side.
     */
    private fun setButtonBottomDrawable(button: Button, color: Int): LayerDrawable {
        val backgroundDrawable = createBottomDrawable(color)
        val originalDrawable = button.background // 保留原始背景

        // 设置多层背景
        val layerDrawable = LayerDrawable(arrayOf(backgroundDrawable, originalDrawable))

        // 调整底部长条宽度
        layerDrawable.setLayerInset(
            0,        // 对应第一个图层（backgroundDrawable）
            100,      // left: 左侧收缩100px
            120,      // top: 顶部偏移120px
            100,      // right: 右侧收缩100px
            0        // bottom: 底部偏移0px
        )

        return layerDrawable
    }

    // 更新按钮样式为未选中状态
    private fun updateLastButtonStyle(context: Context, lastButtonId: Int) {
        // Looks the button up by the id kept in a record; if no view has that id, the method does
        // nothing.
        val button = binding.root.findViewById<Button>(lastButtonId) ?: return

        // 设置 isSelected 为 false
        button.isSelected = false

        // 恢复默认背景
        button.background = AppCompatResources.getDrawable(context, R.drawable.button_states)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ResourceType")
    @RequiresApi(Build.VERSION_CODES.M)
    fun addButtonsToLayout(groupMap: Map<String, List<Page2Item>>) {
        val context = binding.root.context

        groupMap.entries.forEachIndexed{ index, entry ->
            // 创建按钮
            val button = Button(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text = context.getString(R.string.tab_message, entry.key)
                setTypeface(null, Typeface.BOLD)
                // Ids 1, 2, 3 and so on let buttonList1Record find this button again through
                // findViewById.
                id = index + 1

                background = context.getDrawable(R.drawable.button_states)
                setTextColor( binding.root.context.getColorStateList(R.drawable.button_text_colors))

                stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.button_selected_shadow)
                isSelected = (index == 0)

                // Only the first group is styled as selected, and only it fills the second row
                // while buttons are being built. Because of that, desc and image must already be
                // assigned when this runs.
                if (index == 0) {
                    background = setButtonBottomDrawable(this, ContextCompat.getColor(context, R.color.buttonGreen))
                    itemsList = entry.value.toMutableList()

                    // Both rows are rebuilt from scratch, so the records point back to their first
                    // buttons.
                    buttonList1Record = 1
                    buttonList2Record = 101
                    binding.buttonContainer2.removeAllViews()
                    addButtonsToLayout2(itemsList)
                }

                // 设置点击事件
                setOnClickListener { view ->
                    updateLastButtonStyle(context, buttonList1Record)

                    // The previous button is reset before this one is restyled. When the already
                    // selected button is clicked again, it is first restored to button_states and
                    // then wrapped once, rather than stacking another layer on its old
                    // LayerDrawable.
                    isSelected = true
                    buttonList1Record = id
                    background = setButtonBottomDrawable(this, ContextCompat.getColor(context, R.color.buttonGreen))

                    itemsList = entry.value.toMutableList()
                    buttonList2Record = 101
                    // Moves the rebuilt second row back to its start so its first item is in view.
                    horizontalScrollView2.scrollTo(0, 0)
                    binding.buttonContainer2.removeAllViews()
                    addButtonsToLayout2(itemsList)

                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }



            // 动态添加按钮
            binding.buttonContainer.addView(button)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ResourceType")
    @RequiresApi(Build.VERSION_CODES.M)
    fun addButtonsToLayout2(dataList: List<Page2Item>) {
        val context = binding.root.context


        // An empty list adds no buttons and leaves the description and image showing whatever was
        // shown before.
        dataList.forEachIndexed{ index, item ->
            // 创建按钮
            val button = Button(context).apply {
                // Height is a fixed 100 px, while the width follows the text.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    100
                )
                text = context.getString(R.string.tab_message, item.title)
                setTypeface(null, Typeface.BOLD)
                setTextSize(12f) // 设置字号为12sp

                id = index + 1 + 100

                background = context.getDrawable(R.drawable.button_states)
                setTextColor( binding.root.context.getColorStateList(R.drawable.button_text_colors_2))

                isSelected = (index == 0)

                // The first item is shown at once without a click. It is marked selected but,
                // unlike the first group button, gets no bottom strip.
                if (index == 0) {
                    desc.text = item.desc

                    // Glide resizes the image to 300 by 300 px and center-crops it. The click
                    // handler below repeats the same call.
                    Glide.with(image)
                        .load(item.image)
                        .override(300, 300)
                        .transform(CenterCrop())
                        .into(image)

                }

                // 设置点击事件
                setOnClickListener { view ->
                    updateLastButtonStyle(context, buttonList2Record)

                    isSelected = true
                    // Unlike a group click, an item click only updates the record and the shown
                    // content; the row is not rebuilt.
                    buttonList2Record = id

                    desc.text = item.desc

                    Glide.with(image)
                        .load(item.image)
                        .override(300, 300)
                        .transform(CenterCrop())
                        .into(image)

                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }

            // 动态添加按钮
            binding.buttonContainer2.addView(button)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These views must be assigned before addButtonsToLayout, which reaches
        // addButtonsToLayout2 and writes to desc and image while building the first group.
        desc = binding.desc
        image = binding.image
        horizontalScrollView2 = binding.horizontalScrollView2

        // The non-null assertion throws if the fragment has no context at this point.
        itemMap = context?.let { convertToArray(it) }!!
        // Takes the first group's items, or an empty list when the CSV yields no groups.
        // addButtonsToLayout later replaces itemsList with the full first group.
        allItemsList = itemMap.entries.toList().getOrNull(0)?.value ?: listOf()
        itemsList = getItems(allItemsList)
        addButtonsToLayout(itemMap)

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Each lifecycle override calls super first and then reports the event to the Sensors Data
     * fragment tracker.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
