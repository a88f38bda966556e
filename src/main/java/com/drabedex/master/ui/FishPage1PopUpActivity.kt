/*
 * Shows one list row's title, description and image on a pop-up screen, reading them from the
 * intent extras set by FishPage1Fragment's row click. The layout is inflated and set as the
 * content view the first time binding is used, which happens in onCreate. Tapping the image opens
 * a dialog that loads the same URL. Leaving through back plays the same transition used on
 * opening.
 */
package com.drabedex.master.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drabedex.master.R
import com.drabedex.master.databinding.FishPage1PopUpBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide

class FishPage1PopUpActivity : AppCompatActivity() {
    /**
     * NONE skips locking, which holds only while binding is touched from the main thread.
     */
    private val binding: FishPage1PopUpBinding by lazy(LazyThreadSafetyMode.NONE) {
        FishPage1PopUpBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private fun showImageDialog(image: String?) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.vegetable_image_pop_up_layout) // 使用适合显示放大图片的布局文件
        val imageView = dialog.findViewById<ImageView>(R.id.enlarged_image)

        Glide.with(imageView)
            .load(image)
            .override(300, 300)
            .transform(CenterCrop())
            .into(imageView)

        dialog.show()
    }




    fun onBackButtonClick(view: View) {
        onBackPressed()

    }
    override fun onBackPressed() {
        finish()
        overridePendingTransition(
            androidx.appcompat.R.anim.abc_grow_fade_in_from_bottom,
            androidx.appcompat.R.anim.abc_shrink_fade_out_from_bottom)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are required; launching without them throws here.
        val bundle = intent.extras!!
        val desc = bundle.getString("desc")
        val title = bundle.getString("title")


        val tvDesc = binding.desc
        val tvTitle = binding.title
        val ivImage = binding.image

        tvDesc.text = desc
        tvTitle.text = title

        val image = bundle.getString("image")

        // Both here and in the dialog, the image is fetched at 300x300 and center-cropped.
        Glide.with(ivImage)
            .load(image)
            .override(300, 300)
            .transform(CenterCrop())
            .into(ivImage)

        ivImage.setOnClickListener {
            showImageDialog(image)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
