/*
 * Runs a scan-then-submit screen for putting parts into stock. Each barcode, taken from the
 * launching intent's "code" extra or from the scanner started with request code 111, is stored as
 * the view model's scanCode before spotCheckScan runs. Observers hide the progress indicator and
 * refresh the adapter when results arrive. scanErrorFlag toggles the toolbar submit item, which
 * starts hidden and calls submit when tapped, and tapping a row opens PartPutinstockResultActivity
 * with that row's values.
 */
package com.pelralia.lunarapp.ui.part

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.lunarapp.adapter.SpotCheckAdapter
import com.pelralia.lunarapp.base.ZbarScanActivity
import com.pelralia.lunarapp_release.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.activity_part_putinstock.*

class PartPutinstockActivity : BaseVMActivity<PartPutinstockViewModel>() {
    lateinit var snackbar: Snackbar
    lateinit var  adapter: SpotCheckAdapter

    override fun getViewModelClass(): Class<PartPutinstockViewModel> {
        return PartPutinstockViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_part_putinstock
    }

    override fun initViews() {
        toolbar_scan.title = getString(R.string.in_warehouse)
        toolbar_scan.setNavigationOnClickListener { finish() }
        toolbar_scan.inflateMenu(R.menu.menu_spotcheck)
        toolbar_scan.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.item_menu_spotcheck -> viewModel.submit()
            }
            // Returning false reports the menu click as not consumed.
            false
        }
        val item = toolbar_scan.menu.findItem(R.id.item_menu_spotcheck)
        // Hidden until scanErrorFlag emits.
        item.setVisible(false)

        snackbar = Snackbar.make(cdl, getString(R.string.scaning), Snackbar.LENGTH_INDEFINITE)
        //设置背景
        snackbar.view.setBackgroundResource(R.color.color_blue)
        rcv_scan.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rcv_scan.setEmptyView2(ll_scan)
        // The adapter gets the view model's spotCheckVos list, and the observers below only call
        // notifyDataSetChanged without passing new data.
        adapter = SpotCheckAdapter(viewModel.spotCheckVos, this)
        rcv_scan.adapter = adapter
        iv_scan.setOnClickListener { ZbarScanActivity.startForResult(this, 111) }
        adapter.setPutinstockListener(object : SpotCheckAdapter.PutinstockClickListener{
            override fun onPutinstockClick(no: String, sn: String, isHege: Boolean,id:String) {
                PartPutinstockResultActivity.navigator.start(this@PartPutinstockActivity, no, sn, isHege,id)
            }
        })
        // If the extra is absent, scanCode is null but the scan still runs.
        viewModel.scanCode = intent.getStringExtra("code")
        showProgress()
        viewModel.spotCheckScan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            111 -> {
                // A cancelled scan returns here, leaving scanCode unchanged and showing no
                // progress.
                if (resultCode != Activity.RESULT_OK)
                    return
                data?.let {
                    it.apply {
                        viewModel.scanCode = getStringExtra("code")
                        showProgress()
                        viewModel.spotCheckScan()
                    }
                }
            }
        }
    }

    override fun initData() {
        viewModel.scannedItem.observe(this, Observer {
            hideProgress()
            adapter.notifyDataSetChanged()
        })

        // Every observer hides progress first, so a message or error ends the indicator started by
        // showProgress.
        viewModel.messageLiveData.observe(this, Observer {
            hideProgress()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })

        viewModel.errorLiveData.observe(this, Observer {
            hideProgress()
        })

        viewModel.scanErrorFlag.observe(this, Observer {
                // The submit item shows only while every scanned part has passed; a null flag
                // counts as false.
                updateMenuVisibility(it != null && it)
        })

        viewModel.submitSuccess.observe(this, Observer {
            hideProgress()
            adapter.notifyDataSetChanged()
        })
    }

    fun updateMenuVisibility(isVisible: Boolean) {
        // 显示或隐藏提交菜单项
        if (toolbar_scan ==null)
            return
        val item = toolbar_scan.menu.findItem(R.id.item_menu_spotcheck)
        item.isVisible = isVisible
    }
}
