/*
 * Collects spot-check scan results and submits them as one batch. spotcheckScan sends scanCode and
 * deviceAddress to the service, stores each result in spotCheckVos and publishes it via
 * scannedItem and scanPassed. submit posts the collected serial numbers, then clears the list and
 * pass state; errors from either call go to messageLiveData.
 */
package com.pelralia.lunarapp.ui.finished

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.check.vo.CheckResultVo
import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.biz.ILunarService
import com.pelralia.httplib.execResp
import javax.inject.Inject
import kotlinx.coroutines.launch

class FinishedSpotcheckViewModel :BaseViewModel() {
    @Inject
    lateinit var lunarService: ILunarService

    var scanCode:String? = null

    var deviceAddress = "45:43:34:43:54:53"

    val spotCheckVos = ArrayList<CheckResultVo>()

    val scannedItem = MutableLiveData<CheckResultVo>()

    var scanPassed = MutableLiveData<Boolean>()

    val submitted = MutableLiveData<Boolean>()

    init {
        // Must run before either call, because lunarService is lateinit and throws if still unset.
        viewModelComponent.injectFinishedSpotcheckViewModel(this)
    }

    fun spotcheckScan() {
        viewModelScope.launch {
            // scanPassed latches: one "FAILURE" result sets it false, and later passing scans
            // leave it false until submit resets it to null.
            execResp({
                if (result == "FAILURE") {
                    scanPassed.value = false
                } else if (scanPassed.value == null) {
                    scanPassed.value = true
                }
                spotCheckVos.add(CheckResultVo.from(this))
                scannedItem.value = CheckResultVo.from(this)
            }, { messageLiveData.value = it }) {
                lunarService.spotcheckscan(scanCode, deviceAddress)
            }
        }
    }

    fun submit() {
        viewModelScope.launch {
            val sns = StringBuilder()
            // Joins serials without a trailing comma, e.g. A, B, C give "A,B,C"; an empty list
            // sends an empty string.
            for (i in spotCheckVos.indices) {
                if (i != spotCheckVos.size - 1) {
                    sns.append("${spotCheckVos[i].sn},")
                } else {
                    sns.append(spotCheckVos[i].sn)
                }
            }
            execResp({
                scanPassed.value = null
                spotCheckVos.clear()
                submitted.value = true
            }, { messageLiveData.value = it }) {
                lunarService.taskstock(sns.toString(), null)
            }
        }
    }
}
