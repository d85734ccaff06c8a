/*
 * Pairs a non-null Long time with a non-null text label.
 */
package com.norrezo.app.bean

data class FilterTimeBean(
    val time: Long,
    val text: String
)
