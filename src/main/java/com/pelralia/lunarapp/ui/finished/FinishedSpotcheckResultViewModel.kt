/*
 * View model for the spot-check result screen that keeps the item's serial number, scan code and
 * pass flag. loadFlowInfo requests flow info for serialNo from lunarService. It copies a
 * successful result into flowInfoList and publishes it, and sends a failure message to
 * messageLiveData. Injection runs in init, so lunarService is set before any load.
 */
package com.pelralia.lunarapp.ui.finished

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.biz.ILunarService
import com.pelralia.httplib.biz.pojo.FlowInfoPo
import com.pelralia.httplib.execResp
import javax.inject.Inject
import kotlinx.coroutines.launch

class FinishedSpotcheckResultViewModel :BaseViewModel(){

    init {
        viewModelComponent.injectFinishedSpotcheckResultViewModel(this)
    }

    @Inject
    lateinit var lunarService: ILunarService

    var isHege = false

    var serialNo = ""
    var scanCode = ""

    val flowInfoList = ArrayList<FlowInfoPo.FlowInfo>()
    val flowInfoLiveData = MutableLiveData<ArrayList<FlowInfoPo.FlowInfo>>()

    fun loadFlowInfo(){
        viewModelScope.launch {
            execResp({
                // Clearing first makes the list match only the latest response, so repeated loads
                // do not pile up entries.
                flowInfoList.clear()
                flowInfoList.addAll(flowinfo)
                flowInfoLiveData.value = flowinfo
            },{
                messageLiveData.value = it
            }){
                lunarService.flowinfo(serialNo,"")
            }
        }
    }
}
