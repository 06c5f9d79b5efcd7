package com.pelralia.lunarapp.ui.finished

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.biz.pojo.FlowInfoPo
import com.pelralia.httplib.exec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the finished flow's check items and keeps only the items whose propertystate is "true" for
 * the detail screen. flowInfo must be assigned before autoParse or manualParse is called.
 */
class FinishedSpotCheckDetailViewModel : BaseViewModel() {
    var flowInfo: FlowInfoPo.FlowInfo? = null

    var autoCheckEnabled: Boolean = false
    var manualCheckEnabled: Boolean = false

    var flowTitle: String = ""
        private set
    var displayName: String = ""
        private set
    var remark: String = ""
        private set

    val autoCheckList = MutableLiveData<ArrayList<FlowInfoPo.AutoCheck>>()
    val manualCheckList = MutableLiveData<ArrayList<FlowInfoPo.ManualCheck>>()

    /**
     * This runs during construction, when flowInfo is still null, so the title and name fields
     * keep their empty defaults.
     */
    init {
        flowInfo?.let {
            flowTitle = "流程${it.order}${1}"
            displayName = it.name
            displayName = it.username
        }
    }

    fun autoParse() {
        viewModelScope.launch {
            // When flowInfo is unset, nothing is published and the lists keep their earlier
            // values.
            if (flowInfo == null) return@launch
            exec({
                // Any failure inside the block is handed to errorLiveData instead of updating the
                // list.
                errorLiveData.value = this
            }) {

                val autoChecks = flowInfo!!.autoItems
                val r = arrayListOf<FlowInfoPo.AutoCheck>()
                autoChecks.forEach {
                    // The match is exact and case-sensitive, so a value like "TRUE" or a null
                    // state filters the item out.
                    if (it.propertystate.equals("true")) {
                        r.add(it)
                    }
                }
                // Assigning LiveData.value is only allowed on the main thread.
                withContext(Dispatchers.Main) {
                    autoCheckList.value = r as ArrayList<FlowInfoPo.AutoCheck>
                }
            }
        }
    }


    fun manualParse() {
        viewModelScope.launch {
            if (flowInfo == null) return@launch
            exec({
                errorLiveData.value = this
            }) {
                val manualChecks = flowInfo!!.manualItems
                val r = arrayListOf<FlowInfoPo.ManualCheck>()
                manualChecks.forEach {
                    if (it.propertystate == "true") {
                        r.add(it)
                    }
                }
                withContext(Dispatchers.Main) {
                    manualCheckList.value = r
                }
            }
        }
    }
}
