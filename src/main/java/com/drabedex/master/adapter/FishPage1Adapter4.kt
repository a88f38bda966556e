/*
 * Shows each Page2Item as a title plus a 300x300 center-cropped image in one of eight item
 * layouts, with the layout order shuffled once per adapter instance. getItemViewType maps a
 * position through that shuffled order, and onCreateViewHolder inflates the binding that matches
 * the type number. onBindViewHolder then hands the item to ViewHolder.bind, which fills every
 * layout through the same view-id lookup. Clicks report the holder's current adapter position to
 * the optional OnItemClickListener and are also passed to the analytics tracker.
 */
package com.drabedex.master.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drabedex.master.R
import com.drabedex.master.databinding.FishPage1ItemLayout11Binding
import com.drabedex.master.databinding.FishPage1ItemLayout12Binding
import com.drabedex.master.databinding.FishPage1ItemLayout13Binding
import com.drabedex.master.databinding.FishPage1ItemLayout14Binding
import com.drabedex.master.databinding.FishPage1ItemLayout15Binding
import com.drabedex.master.databinding.FishPage1ItemLayout16Binding
import com.drabedex.master.databinding.FishPage1ItemLayout17Binding
import com.drabedex.master.databinding.FishPage1ItemLayout18Binding
import com.drabedex.master.entity.Page2Item
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide

class FishPage1Adapter4(items: List<Page2Item>) :
    RecyclerView.Adapter<FishPage1Adapter4.ViewHolder>() {

    private var mItems: List<Page2Item> = items

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class ViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Attached once when the holder is created; adapterPosition is read at click time, so
            // a moved row reports its current index, and NO_POSITION is never forwarded to the
            // listener.
            itemView.setOnClickListener { view ->
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener?.onItemClick(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        fun bind(pageItem: Page2Item) {
            // Every one of the eight bindings goes to the same bindItem; the else branch fires
            // only for a binding that onCreateViewHolder does not create.
            when (binding) {
                is FishPage1ItemLayout11Binding -> bindItem(binding, pageItem)
                is FishPage1ItemLayout12Binding -> bindItem(binding, pageItem)
                is FishPage1ItemLayout13Binding -> bindItem(binding, pageItem)
                is FishPage1ItemLayout14Binding -> bindItem(binding, pageItem)
                is FishPage1ItemLayout15Binding -> bindItem(binding, pageItem)
                is FishPage1ItemLayout16Binding -> bindItem(binding, pageItem)
                is FishPage1ItemLayout17Binding -> bindItem(binding, pageItem)
                is FishPage1ItemLayout18Binding -> bindItem(binding, pageItem)
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }

        private fun bindItem(
            binding: ViewBinding,
            pageItem: Page2Item
        ) {
            // Views are found by id rather than through typed binding fields, so each of the eight
            // layouts needs a TextView with id title and an AppCompatImageView with id image, or
            // the lookup fails.
            binding.root.findViewById<TextView>(R.id.title).text = pageItem.title
            val imageView: AppCompatImageView = binding.root.findViewById(R.id.image)
            Glide.with(imageView).load(pageItem.image).override(300, 300).transform(CenterCrop()).into(imageView)
        }
    }

    // each layout type 1..8 once, in random order
    private val randomLayoutTypes = (1..8).shuffled().take(8)

    /**
     * Positions cycle through the shuffled list every eight rows: if the shuffle gave [3, 7, 1,
     * ...], position 10 uses index 2 and so type 1, the layout-11 binding. The order is fixed for
     * this adapter's lifetime, so a position always returns the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return randomLayoutTypes[position % randomLayoutTypes.size]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type numbers 1 to 8 match the values held in randomLayoutTypes and pick the binding
        // whose name ends in that number plus 10; any other type throws.
        return when (viewType) {
            1 -> ViewHolder(
                FishPage1ItemLayout11Binding.inflate(inflater, parent, false)
            )

            2 -> ViewHolder(
                FishPage1ItemLayout12Binding.inflate(inflater, parent, false)
            )

            3 -> ViewHolder(
                FishPage1ItemLayout13Binding.inflate(inflater, parent, false)
            )

            4 -> ViewHolder(
                FishPage1ItemLayout14Binding.inflate(inflater, parent, false)
            )

            5 -> ViewHolder(
                FishPage1ItemLayout15Binding.inflate(inflater, parent, false)
            )

            6 -> ViewHolder(
                FishPage1ItemLayout16Binding.inflate(inflater, parent, false)
            )

            7 -> ViewHolder(
                FishPage1ItemLayout17Binding.inflate(inflater, parent, false)
            )

            8 -> ViewHolder(
                FishPage1ItemLayout18Binding.inflate(inflater, parent, false)
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Reads mItems directly by position, so this list and getItemCount must describe the same
     * rows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    override fun getItemCount() = mItems.size
}
