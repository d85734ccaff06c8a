/*
 * Holds a bulletin's title, content and Long time, each of them nullable.
 */
package com.norrezo.app.bean

data class BulletinMsgBean(
    val title: String?,
    val content: String?,
    val time: Long?
)
