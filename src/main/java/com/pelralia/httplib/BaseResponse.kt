/*
 * Holds a server reply of code, error message and data, and runs a request block on Dispatchers.IO
 * before checking its result on Dispatchers.Main. In both helpers, a code equal to
 * ApiException.SUCCESS_CODE with non-null data goes to the success callback. Another code, null
 * data or a thrown non-cancellation exception goes to the error callback, and a null code calls
 * neither.
 */
package com.pelralia.httplib

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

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

suspend fun <T> execResponse(
    successBlock: (T) -> Unit,
    errorBlock: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> BaseResponse<T>
) {
    return coroutineScope {
        try {
            val response = withContext(Dispatchers.IO) {
                block.invoke(this)
            }
            // Callbacks run on the main thread, and an exception thrown from successBlock is
            // caught below and passed to errorBlock.
            withContext(Dispatchers.Main) {
                // A response without a code is ignored
                response.code?.let { code ->
                    if (code == ApiException.SUCCESS_CODE) {
                        // A success code with null data is still reported as an error, through a
                        // Throwable with an empty message.
                        response.data?.let { successBlock.invoke(it) } ?: run {
                            errorBlock.invoke(Throwable(""))
                        }
                    } else {
                        errorBlock.invoke(Throwable(response.errorMsg))
                    }
                }
            }
        } catch (e: Throwable) {
            // Cancellation of the calling coroutine only prints the stack trace and never reaches
            // errorBlock.
            if (e is CancellationException) {
                e.printStackTrace()
            } else {
                withContext(Dispatchers.Main) {
                    errorBlock.invoke(e)
                }
                e.printStackTrace()
            }
        }
    }
}


/**
 * Same flow as execResponse, but the data becomes the success lambda's receiver and errors arrive
 * as message text, empty when none exists.
 */
suspend fun <T : Any> execResp(
    successBlock: T.() -> Unit,
    errorBlock: (String) -> Unit,
    block: suspend CoroutineScope.() -> BaseResponse<out T?>
) {
    return coroutineScope {
        try {
            val response = withContext(Dispatchers.IO) {
                block.invoke(this)
            }
            withContext(Dispatchers.Main) {
                // A response without a code is ignored
                response.code?.let { code ->
                    if (code == ApiException.SUCCESS_CODE) {
                        response.data?.let { successBlock.invoke(it) } ?: run {
                            errorBlock.invoke("")
                        }
                    } else {
                        errorBlock.invoke(response.errorMsg ?: "")
                    }
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) {
                e.printStackTrace()
            } else {
                withContext(Dispatchers.Main) {
                    errorBlock.invoke(e.message ?: "")
                }
                e.printStackTrace()
            }
        }
    }
}
