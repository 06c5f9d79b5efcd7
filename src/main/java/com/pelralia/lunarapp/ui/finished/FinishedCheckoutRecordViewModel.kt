/*
 * Loads checkout records page by page, filtered by a keyword and an optional selected number, and
 * loads the list of numbers that can be selected. Both requests run in viewModelScope through
 * execResp: the first block handles a response, and the second posts an error message. fetchNos
 * fills noKeys and ops in matching order, and loadRecords reads noKeys when selectedIndex is set.
 */
package com.pelralia.lunarapp.ui.finished

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.biz.ILunarService
import com.pelralia.httplib.biz.pojo.CheckoutRecordVo
import com.pelralia.httplib.execResp
import kotlinx.coroutines.launch
import javax.inject.Inject

class FinishedCheckoutRecordViewModel : BaseViewModel() {
    @Inject
    lateinit var lunarService: ILunarService

    init {
        viewModelComponent.injectFinishedCheckoutRecordViewModel(this)
    }

    /**
     * Counts the pages loaded so far; each request asks for page + 1, so the first request after a
     * refresh asks for page 1.
     */
    var page = 0
    val records = ArrayList<CheckoutRecordVo>()
    val loadState = MutableLiveData<LoadState>()

    var keyword: String = ""
    // -1 means no number is selected
    var selectedIndex = -1
    var selectedNo: String = ""
    val noKeys = ArrayList<String>()
    val ops = ArrayList<String>()
    val nosLoaded = MutableLiveData<Boolean>()

    fun loadRecords(isRefresh: Boolean) {
        if (isRefresh) {
            page = 0
        }
        viewModelScope.launch {
            execResp({
                // The count rises only on success, so a failed request retries the same page.
                page += 1
                if (isRefresh) {
                    records.clear()
                    records.addAll(CheckoutRecordVo.convert(this))
                    // A refresh always reports isFullData false, even when it returns fewer than
                    // 20 records.
                    loadState.value = LoadState(isRefresh, true, false)
                } else {
                    records.addAll(CheckoutRecordVo.convert(this))
                    // An empty page during load-more marks the data as complete.
                    if (list?.isNotEmpty() == true) {
                        loadState.value = LoadState(isRefresh, true, false)
                    } else {
                        loadState.value = LoadState(isRefresh, true, true)
                    }
                }
            }, {
                loadState.value = LoadState(isRefresh, false, false)
                messageLiveData.value = it
            }) {
                // A selectedIndex other than -1 must index into noKeys, so fetchNos must have loaded
                // first; -1 sends null.
                lunarService.checkoutrecord(
                    keyword,
                    if (selectedIndex != -1) noKeys[selectedIndex] else null,
                    page + 1,
                    20,
                    ""
                )
            }
        }
    }

    fun fetchNos() {
        viewModelScope.launch {
            execResp({
                ops.clear()
                noKeys.clear()
                // Index i in noKeys and ops refers to the same entry; the !! throws if a key maps
                // to null.
                keys.forEach { no ->
                    noKeys.add(no)
                    ops.add(this[no]!!)
                }
                nosLoaded.value = true
            }, {
                messageLiveData.value = it
            }) {
                lunarService.getnos()
            }
        }
    }

    /**
     * isFullData true tells the observer that no more pages remain.
     */
    class LoadState(
        val isRefresh: Boolean,
        val isSuccess: Boolean,
        val isFullData: Boolean
    )
}
