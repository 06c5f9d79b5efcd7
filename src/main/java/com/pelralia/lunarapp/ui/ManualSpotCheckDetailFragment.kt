/*
 * Lists manual check items in one fragment. newInstance stores the items in the arguments bundle
 * under "checks", and initViews reads them back to build the RecyclerView's adapter.
 * getViewModelClass returns null and initData does nothing.
 */
package com.pelralia.lunarapp.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.base.base.BaseVMFragment
import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.biz.pojo.FlowInfoPo
import com.pelralia.lunarapp.adapter.ManualSportCheckDetailAdapter
import com.pelralia.lunarapp_release.R

/**
 * One tab of the spot-check detail: the manual check items it is given.
 */
class ManualSpotCheckDetailFragment : BaseVMFragment<BaseViewModel>() {

    companion object {
        fun newInstance(checks: ArrayList<FlowInfoPo.ManualCheck>): Fragment {
            return ManualSpotCheckDetailFragment().apply {
                // Arguments survive fragment recreation, which a plain field would not. The key
                // must match the one read in initViews, or the !! there throws.
                arguments = Bundle().apply { putParcelableArrayList("checks", checks) }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_spot_check_detail

    override fun getViewModelClass(): Class<BaseViewModel>? = null

    override fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.rcv_spotcheckdetail).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ManualSportCheckDetailAdapter(
                requireArguments().getParcelableArrayList<FlowInfoPo.ManualCheck>("checks")!!, context)
        }
    }

    override fun initData() {
    }
}
