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
 * Holds the finished flow's check items and keeps only the items whose propertystate is not "true"
 * (not passed) for the detail screen. flowInfo must be assigned before parseAutoChecks or
 * parseManualChecks is called.
 */
class FinishedSpotCheckDetailViewModel : BaseViewModel() {
    /**
     * Setting it also fills the header fields: the step title, the flow name and the person.
     */
    var flowInfo: FlowInfoPo.FlowInfo? = null
        set(value) {
            field = value
            value?.let {
                flowTitle = "流程${(it.order?.toIntOrNull() ?: 0) + 1}"
                displayName = it.name
                remark = it.username
            }
        }

    var isAutoCheck: Boolean = false
    var isPassed: Boolean = false

    var flowTitle: String = ""
        private set
    var displayName: String = ""
        private set
    var remark: String = ""
        private set

    val autoCheckList = MutableLiveData<ArrayList<FlowInfoPo.AutoCheck>>()
    val manualCheckList = MutableLiveData<ArrayList<FlowInfoPo.ManualCheck>>()

    fun parseAutoChecks() {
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
                    // state counts as not passed.
                    if (!it.propertystate.equals("true")) {
                        r.add(it)
                    }
                }
                // Assigning LiveData.value is only allowed on the main thread.
                withContext(Dispatchers.Main) {
                    autoCheckList.value = r
                }
            }
        }
    }


    fun parseManualChecks() {
        viewModelScope.launch {
            if (flowInfo == null) return@launch
            exec({
                errorLiveData.value = this
            }) {
                val manualChecks = flowInfo!!.manualItems
                val r = arrayListOf<FlowInfoPo.ManualCheck>()
                manualChecks.forEach {
                    if (it.propertystate != "true") {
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
