/*
 * Carries a server result code and message; SUCCESS_CODE marks success.
 */
package com.pelralia.httplib

/**
 * 与业务服务器交互异常
 */
data class ApiException(val code: Int?, val msg: String?) : Exception() {

    companion object {
        /** 请求成功 */
        const val SUCCESS_CODE = 1
    }

}
