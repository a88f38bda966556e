package com.drabedex.master.entity

/**
 * One entry of a list, grid or button row. category is never set; count and image may be missing.
 */
data class Page2Item(
    val id: String,
    val category: String?,
    val count: String?,
    val title: String,
    val desc: String,
    val image: String?,
)
