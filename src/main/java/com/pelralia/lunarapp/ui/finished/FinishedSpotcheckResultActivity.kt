/*
 * start packs name, sn and the is_hege flag into the intent. initViews copies sn and the flag into
 * the view model, fills the header, and binds an adapter over the view model's flowInfoList.
 * initData registers observers and then starts loadFlowInfo behind a progress indicator. The data
 * observer and the message observer both hide the progress, so either outcome clears it. A tap on
 * a flow's auto or manual section starts FinishedSpotCheckDetailActivity with that flow and the
 * section's flags.
 */
package com.pelralia.lunarapp.ui.finished

import android.content.Context
import android.content.Intent
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.lunarapp.adapter.SpotCheckResultAdapter
import com.pelralia.lunarapp_release.R

/**
 * The flows of one spot-checked product; a tapped auto or manual section opens its detail.
 */
class FinishedSpotcheckResultActivity : BaseVMActivity<FinishedSpotcheckResultViewModel>() {

    companion object {
        fun start(context: Context, name: String, sn: String, isHege: Boolean) {
            val intent = Intent(context, FinishedSpotcheckResultActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("sn", sn)
            intent.putExtra("is_hege", isHege)
            context.startActivity(intent)
        }
    }

    lateinit var adapter: SpotCheckResultAdapter

    override fun getViewModelClass(): Class<FinishedSpotcheckResultViewModel> = FinishedSpotcheckResultViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_spotcheck_result

    override fun initViews() {
        findViewById<Toolbar>(R.id.toolbar_spotcheckresult).setNavigationOnClickListener { finish() }
        // serialNo is set here, before initData starts loadFlowInfo. A missing sn extra becomes an
        // empty string rather than null.
        viewModel.serialNo = intent.getStringExtra("sn") ?: ""
        // A missing is_hege extra reads as false, so the header then shows the buhege text and
        // background.
        viewModel.isHege = intent.getBooleanExtra("is_hege", false)
        findViewById<TextView>(R.id.tv_name_spotcheckresult).text = intent.getStringExtra("name")
        findViewById<TextView>(R.id.tv_sn_spotcheckresult).text = String.format(getString(R.string.sn_), viewModel.serialNo)
        findViewById<TextView>(R.id.tv_state_spotcheckresult).run {
            setText(if (viewModel.isHege) R.string.hege else R.string.buhege)
            setBackgroundResource(if (viewModel.isHege) R.drawable.bg_hege else R.drawable.bg_buhege)
        }
        adapter = SpotCheckResultAdapter(viewModel.flowInfoList, this)
        //跳转到自动/手动检测详情
        adapter.setResultListener { flowInfo, isAutoCheck, isCheckPass ->
            FinishedSpotCheckDetailActivity.start(this, flowInfo, isAutoCheck, isCheckPass)
        }
        findViewById<RecyclerView>(R.id.rcv_spotcheckresult).run {
            layoutManager = LinearLayoutManager(this@FinishedSpotcheckResultActivity)
            adapter = this@FinishedSpotcheckResultActivity.adapter
        }
    }

    override fun initData() {
        // The adapter is handed no new data here; it only redraws with notifyDataSetChanged after
        // flowInfoLiveData changes.
        viewModel.flowInfoLiveData.observe(this, Observer {
            hideProgress()
            adapter.notifyDataSetChanged()
        })
        viewModel.messageLiveData.observe(this, Observer {
            hideProgress()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        // Progress is shown just before the load, so whichever observer fires first hides it.
        showProgress()
        viewModel.loadFlowInfo()
    }
}
