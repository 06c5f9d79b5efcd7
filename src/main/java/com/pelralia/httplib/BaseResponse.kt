package com.pelralia.httplib

/**
 * 服务器返回的数据（包含："code"和"errorMsg"）
 *
 * @param T 服务器返回的数据（对象或者集合[List]）
 */
data class BaseResponse<T>(

    val code: Int?,

    /**
     * code异常的信息
     */
    val errorMsg: String?,

    /**
     * 服务器返回的[T]数据
     */
    val data: T
)
