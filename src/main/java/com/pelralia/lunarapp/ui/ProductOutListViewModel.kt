/*
 * Builds the list of scanned products for one outbound batch, identified by preSubmitId. Each
 * accepted scan is sent to lunarService and then saved under "product_data" in ProductDataStore,
 * so an unfinished batch can be restored later. The usual call order is: loadSavedData; then
 * recoverData if stored data exists; presubmit once per scan; deliver; and finally submit. The
 * fields count, preSubmitId and productOutLists are shared by these steps. They are changed on IO
 * during recovery and on the main thread otherwise.
 */
package com.pelralia.lunarapp.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.ApiException
import com.pelralia.httplib.biz.ILunarService
import com.pelralia.httplib.biz.pojo.ProductOutVo
import com.pelralia.httplib.biz.pojo.SubmitParam
import com.pelralia.httplib.execResp
import common.log.util.logThread
import app.resources.PrefsHelper
import common.storage.util.ProductDataStore
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ProductOutListViewModel : BaseViewModel() {
    /**
     * Starts at -1 because each presubmit sends count + 1 and adds one on success: the first scan
     * sends 0, and the second sends 1.
     */
    var count = -1
    var preSubmitId = UUID.randomUUID().toString()
    var productOutLists = arrayListOf<ProductOutVo>()
    val loading = MutableLiveData<Boolean>()
    val timestamp = MutableLiveData<Long>()
    val hasRecoverData = MutableLiveData<Boolean>()
    val presubmitSucceeded = MutableLiveData<Boolean>()
    val recovering = MutableLiveData<Boolean>()
    private val presubmitLock = Mutex()

    @Inject
    lateinit var lunarService: ILunarService

    init {
        // Injection fills lunarService here, before any request method can run.
        viewModelComponent.injectProductOutListViewModel(this)
    }

    fun loadSavedData() {
        // Tells the screen whether an unfinished batch is stored, so it can offer recovery.
        hasRecoverData.value = ProductDataStore.hasData("product_data")
    }

    fun recoverData() {
        viewModelScope.launch(Dispatchers.IO) {
            val datas: ArrayList<ProductOutVo> = ProductDataStore.load("product_data")
            productOutLists.clear()
            productOutLists.addAll(datas)

            // Recovered scans keep the batch id of the first stored item, so later presubmits join
            // the same batch; a null id becomes "".
            if (datas.size > 0) preSubmitId = productOutLists[0].presubmitId ?: ""
            // Recovering 3 items moves count from -1 to 2, so the next presubmit sends 3.
            count += datas.size
            // The value setter is called on the main thread, after the list has been refilled.
            withContext(Dispatchers.Main) {
                recovering.value = true
            }
        }
    }

    fun deleteFirstRecoverData() {
        viewModelScope.launch(Dispatchers.IO) {
            ProductDataStore.remove("product_data")
            // postValue is used here because this coroutine runs on IO.
            recovering.postValue(false)
        }
    }

    fun deleteRecoverData() {
        viewModelScope.launch(Dispatchers.IO) {
            ProductDataStore.remove("product_data")
        }
    }

    fun presubmit(code: String?, needCheck: Boolean = false) {
        if (code == null) {
            return
        }
        viewModelScope.launch {
            var needToPresubmit = true
            // With needCheck set, a code already in the list is reported through messageLiveData
            // and no request is sent.
            if (needCheck) {
                // The list is copied here on the main thread, where it changes, and the copy is
                // searched on IO.
                val listed = productOutLists.toList()
                withContext(Dispatchers.IO) {
                    for (i in listed) {
                        if (code == i.code) {
                            needToPresubmit = false
                            break
                        }
                    }
                }
            }

            if (!needToPresubmit) {
                messageLiveData.value = "所扫设备已在列表中"
                return@launch
            }

            // One presubmit at a time, so each request reads the count the one before it left.
            presubmitLock.withLock { execResp(
                {
                    // The item is added to the list and count is raised only when the success
                    // callback's receiver is true.
                    if (this) {
                        count += 1
                        productOutLists.add(ProductOutVo(code, 1, preSubmitId))
                        // Saving after each add keeps the stored copy equal to the list, which is
                        // what recoverData reads back.
                        ProductDataStore.save("product_data", productOutLists)
                        loading.value = true
                    }

                },
                { msg -> messageLiveData.value = msg },
                { lunarService.presubmit(code, preSubmitId, count + 1) }) }
        }

    }

    /**
     * 送到工位: reports the batch with its size and the time, which then opens the check report.
     */
    fun deliver() {
        val deliverTime = System.currentTimeMillis()
        viewModelScope.launch {
            // The timestamp posted to the screen is the same value sent to the service.
            execResp({ timestamp.value = deliverTime }, { msg -> messageLiveData.value = msg }) {
                lunarService.deliver(preSubmitId, productOutLists.size, deliverTime)
            }
        }
    }

    fun submit() {
        // Exceptions thrown inside this coroutine go to ErrorHandler rather than crashing it.
        viewModelScope.launch(context = ErrorHandler(model = this@ProductOutListViewModel)) {
            val resp = withContext(Dispatchers.IO) {
                lunarService.submit(SubmitParam().apply {
                    // A missing user name is sent as a single space, for both the checker and the
                    // verifier.
                    checkPerson = PrefsHelper.getString("user_name") ?: " "
                    verifyPerson = PrefsHelper.getString("user_name") ?: " "
                    samples = arrayListOf()
                    preSubmitId = this@ProductOutListViewModel.preSubmitId
                })
            }
            // A response with a null code sets neither LiveData.
            resp.code?.let {
                if (it == ApiException.SUCCESS_CODE) {
                    withContext(Dispatchers.IO) {
                        // On success the stored batch is removed, so loadSavedData will no longer
                        // report data to recover.
                        ProductDataStore.remove("product_data")
                    }
                    presubmitSucceeded.value = true
                } else {
                    messageLiveData.value = resp.errorMsg ?: ""
                }
            }

        }
    }

    // Shows the failure message and logs the name of the current thread.
    class ErrorHandler(key: CoroutineContext.Key<*> = CoroutineExceptionHandler.Key, val model: ProductOutListViewModel) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.message?.also {
                // Exceptions with a null message show nothing and log nothing.
                model.messageLiveData.value = it
                logThread(Thread.currentThread().name)
            }
        }
    }

}
