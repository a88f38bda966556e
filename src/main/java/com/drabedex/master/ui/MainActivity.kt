/*
 * Builds the launcher screen from four tab buttons and four page fragments that share one
 * container. On a fresh start onCreate adds every page, passing each the text of its tab button,
 * tags it "page" plus its position and hides all but the first. Every tab's listener then calls
 * showPage, which finds the pages again by those tags. The tags in both methods must stay the
 * same, or showPage finds nothing to show.
 */
package com.drabedex.master.ui

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.drabedex.master.R

/**
 * The launcher: hosts the four pages and shows the one whose tab was tapped, hiding the others.
 */
class MainActivity : AppCompatActivity() {
    private val tabIds = listOf(R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val titles = tabIds.map { findViewById<Button>(it).text.toString() }
        // After a recreation the fragment manager restores the tagged pages and their visibility
        // itself, so adding them again would stack duplicates; the click listeners below are set
        // on every start.
        if (savedInstanceState == null) {
            val pages = listOf(
                FishPage1Fragment.newInstance(titles[0]),
                FishPage2Fragment.newInstance(titles[1]),
                FishPage3Fragment.newInstance(titles[2]),
                FishPage4Fragment.newInstance(titles[3]),
            )
            val transaction = supportFragmentManager.beginTransaction()
            pages.forEachIndexed { index, page ->
                transaction.add(R.id.fragment_container, page, "page$index")
                if (index > 0) transaction.hide(page)
            }
            transaction.commit()
        }
        tabIds.forEachIndexed { index, id ->
            findViewById<Button>(id).setOnClickListener { showPage(index) }
        }
    }

    private fun showPage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        for (i in tabIds.indices) {
            // A tag with no fragment behind it is skipped rather than throwing, so a tap still
            // shows whichever pages exist.
            val page = supportFragmentManager.findFragmentByTag("page$i") ?: continue
            if (i == index) transaction.show(page) else transaction.hide(page)
        }
        transaction.commit()
    }
}
