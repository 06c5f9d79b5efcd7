package com.pelralia.lunarapp.ui

import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.biz.ILunarService

import javax.inject.Inject

/**
 * Holds the code last scanned for a DTU query.
 */
class PartListViewModel : BaseViewModel() {

    @Inject
    lateinit var lunarService: ILunarService

    /**
     * Starts null; a screen stores the scanned code here.
     */
    var queryCode: String? = null

    init {
        // Fills the lateinit lunarService before any use.
        viewModelComponent.injectPartListViewModel(this)
    }
}
