/*
 * Holds one server reply: a nullable status code, a message and a typed payload.
 */
package com.lanronex.base.net

data class BaseResponse<DataType>(
    val code: Int?,
    val msg: String?,
    val data: DataType?
)
