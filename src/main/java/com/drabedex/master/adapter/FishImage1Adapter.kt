/*
 * Shows each Page2Item as a title plus a 300x300 center-cropped image, switching between a left
 * and a right item layout and painting each row with one of eight colors picked when the adapter
 * is built. getItemViewType chooses the layout, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder passes the item at that position to ViewHolder.bind, which fills either
 * binding the same way. Clicks go from the item view to the optional OnItemClickListener with the
 * holder's current adapter position.
 */
package com.drabedex.master.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drabedex.master.databinding.FishPage1LeftItemLayoutBinding
import com.drabedex.master.databinding.FishPage1RightItemLayoutBinding
import com.drabedex.master.entity.Page2Item
import java.util.Random
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide

class FishImage1Adapter(items: List<Page2Item>) :
    RecyclerView.Adapter<FishImage1Adapter.ViewHolder>() {

    /**
     * Both the item count and every bind read this list directly, so its indices are the positions
     * the RecyclerView shows.
     */
    private var mItems: List<Page2Item> = items

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    companion object {
        private const val TYPE_LAYOUT_ONE = 1
        private const val TYPE_LAYOUT_TWO = 2
    }

    inner class ViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The click handler is attached once per holder, so it reads adapterPosition at click
            // time instead of keeping a position from bind. The tracking call runs even when the
            // position is NO_POSITION or no listener is set.
            itemView.setOnClickListener { view ->
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener?.onItemClick(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(page2Item: Page2Item) {
            // The color follows the position modulo 8, so position 10 gets colors[2], and a
            // position keeps the same color on every rebind within this adapter.
            val randomColor = colors[position % colors.size]
            when (binding) {
                is FishPage1LeftItemLayoutBinding -> {
                    binding.title.text = page2Item.title
                    Glide.with(binding.image).load(page2Item.image)
                        .override(300, 300)
                        .transform(CenterCrop())
                        .into(binding.image)
                    binding.root.setBackgroundColor(randomColor)

                }

                is FishPage1RightItemLayoutBinding -> {
                    binding.title.text = page2Item.title
                    Glide.with(binding.image).load(page2Item.image)
                        .override(300, 300)
                        .transform(CenterCrop())
                        .into(binding.image)
                    binding.root.setBackgroundColor(randomColor)
                }


            }
        }
    }

    /**
     * Position 0 gets the left layout and 1 the right; after that even positions get the right
     * layout and odd ones the left, so positions 0 to 4 map to left, right, right, left, right.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_LAYOUT_ONE
            1 -> TYPE_LAYOUT_TWO
            else -> {
                if (position % 2 == 0) {
                    return TYPE_LAYOUT_TWO
                } else {
                    return TYPE_LAYOUT_ONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LAYOUT_ONE -> {
                val binding = FishPage1LeftItemLayoutBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }

            TYPE_LAYOUT_TWO -> {
                val binding = FishPage1RightItemLayoutBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    override fun getItemCount() = mItems.size

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


    /**
     * Property initializers run in declaration order, so this is ready before colors below draws
     * its channel values from it.
     */
    val random = Random()

    // eight random opaque background colors, cycled by item position
    val colors = Array(8) {
        Color.argb(
            255,
            random.nextInt(256),
            random.nextInt(256),
            random.nextInt(256)
        )
    }
}
