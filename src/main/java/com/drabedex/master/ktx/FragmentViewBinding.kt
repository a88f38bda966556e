/*
 * Keeps the binding in a variable captured by the delegate lambda, so each delegate holds its own
 * cache across reads.
 */
package com.drabedex.master.ktx

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * Binds the fragment's view on first use, and again when the fragment gets a new view.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> {
    var binding: T? = null
    return ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        // Compared by identity, so a new view fails the check.
        binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
    }
}
