/*
 * start puts name, sn, is_hege and id into the intent. initViews fills the name and sn header and
 * binds an adapter created with null data. initData registers observers, copies id into checkoutId
 * and calls loadCheckResult behind a progress indicator. When partInfoLiveData fires, the IMEI,
 * type and state in the header come from view model fields, while the rows come from the emitted
 * value.
 */
package com.pelralia.lunarapp.ui.part

import android.content.Context
import android.content.Intent
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.lunarapp.adapter.PutintstockAdapter
import com.pelralia.lunarapp_release.R

/**
 * The check record of one scanned part: its data and every checked property.
 */
class PartPutinstockResultActivity : BaseVMActivity<PartPutinstockresultViewModel>() {

    companion object navigator {
        fun start(context: Context, name: String, sn: String, isHege: Boolean, id: String) {
            val intent = Intent(context, PartPutinstockResultActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("sn", sn)
            intent.putExtra("is_hege", isHege)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    lateinit var adapter: PutintstockAdapter

    override fun getViewModelClass(): Class<PartPutinstockresultViewModel> = PartPutinstockresultViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_putinstock_result

    override fun initViews() {
        findViewById<Toolbar>(R.id.toolbar_putinstockresult).setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_name_putinstockresult).text = intent.getStringExtra("name")
        findViewById<TextView>(R.id.tv_sn_putinstockresult).text = String.format(getString(R.string.sn_), intent.getStringExtra("sn"))
        // Rows arrive later, through setData in the partInfoLiveData observer.
        adapter = PutintstockAdapter(null, this)
        findViewById<RecyclerView>(R.id.rcv_putinstockresult).run {
            layoutManager = LinearLayoutManager(this@PartPutinstockResultActivity)
            adapter = this@PartPutinstockResultActivity.adapter
        }
    }

    override fun initData() {
        viewModel.partInfoLiveData.observe(this, Observer {
            hideProgress()
            // These texts are read from view model fields at emission time, not from the emitted
            // value, so the fields must be set before partInfoLiveData is posted or the header
            // shows older values.
            findViewById<TextView>(R.id.tv_imei_putinstockresult).text = "IMEI: " + viewModel.imei
            findViewById<TextView>(R.id.tv_type_putinstockresult).text = viewModel.dtuType
            findViewById<TextView>(R.id.tv_state_putinstockresult).run {
                setText(if (viewModel.checkPassed) R.string.hege else R.string.buhege)
                setBackgroundResource(if (viewModel.checkPassed) R.drawable.bg_hege else R.drawable.bg_buhege)
            }
            adapter.setData(it)
        })
        viewModel.messageLiveData.observe(this, Observer {
            hideProgress()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        // checkoutId is set after the observers and before loadCheckResult. An absent id extra
        // becomes an empty string.
        viewModel.checkoutId = intent.getStringExtra("id") ?: ""
        showProgress()
        viewModel.loadCheckResult()
    }
}
