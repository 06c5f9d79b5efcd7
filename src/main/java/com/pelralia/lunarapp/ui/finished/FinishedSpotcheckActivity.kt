/*
 * Activity for spot-checking finished items: the user scans barcodes, each scan is sent to the
 * view model, and the shared list is redrawn. The scan icon opens ZbarScanActivity with request
 * code 111, and onActivityResult passes the returned code to viewModel.spotcheckScan. Observers in
 * initData hide the progress indicator and refresh the adapter. The scanPassed observer shows or
 * hides the submit menu item, whose click calls viewModel.submit. initViews must run before
 * initData and before any scan result arrives, because both use the lateinit adapter.
 */
package com.pelralia.lunarapp.ui.finished

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.lunarapp.adapter.SpotCheckAdapter
import com.pelralia.lunarapp.base.ZbarScanActivity
import com.pelralia.lunarapp.widget.EmptySupportRecyclerView
import com.pelralia.lunarapp_release.R
import com.google.android.material.snackbar.Snackbar

class FinishedSpotcheckActivity :BaseVMActivity<FinishedSpotcheckViewModel>(){

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, FinishedSpotcheckActivity::class.java))
        }
    }

    override fun getViewModelClass(): Class<FinishedSpotcheckViewModel> = FinishedSpotcheckViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_finished_spotcheck


    /**
     * Built with LENGTH_INDEFINITE, so it stays on screen until it is dismissed in code.
     */
    lateinit var snackbar:Snackbar
    override fun initViews() {
        findViewById<Toolbar>(R.id.toolbar_scan).run{
            title = getString(R.string.spot_check)
            setNavigationOnClickListener { this@FinishedSpotcheckActivity.finish() }
            inflateMenu(R.menu.menu_spotcheck)
            setOnMenuItemClickListener {
                if(it.itemId == R.id.item_menu_spotcheck){
                    viewModel.submit()
                }
                // Returning false leaves the menu click unconsumed, but submit has already been
                // called by then.
                return@setOnMenuItemClickListener false
            }
            // The submit item starts hidden; only the scanPassed observer can make it visible.
            menu.findItem(R.id.item_menu_spotcheck).isVisible = false
        }
        snackbar = Snackbar.make(findViewById<CoordinatorLayout>(R.id.cdl),getString(R.string.scaning),Snackbar.LENGTH_INDEFINITE)
        snackbar.view.setBackgroundResource(R.color.color_blue)
        findViewById<EmptySupportRecyclerView>(R.id.rcv_scan).run{
            layoutManager = LinearLayoutManager(this@FinishedSpotcheckActivity,RecyclerView.VERTICAL,false)
            setEmptyView2(this@FinishedSpotcheckActivity.findViewById<LinearLayout>(R.id.ll_scan))
            // The adapter shares viewModel.spotCheckVos, so the view model changes the list in
            // place and the observers only call notifyDataSetChanged.
            adapter = SpotCheckAdapter(viewModel.spotCheckVos,this@FinishedSpotcheckActivity).also {
                // Keeps the adapter in the lateinit field that the listener setup, the observers
                // and onActivityResult use.
                this@FinishedSpotcheckActivity.adapter = it
            }
        }
        findViewById<ImageView>(R.id.iv_scan).setOnClickListener {
            // 111 must match the branch in onActivityResult, or the scanned code is dropped.
            ZbarScanActivity.startForResult(this@FinishedSpotcheckActivity, 111)
        }
        adapter.setSpotCheckListener(object : SpotCheckAdapter.SpotCheckClickListener {
            override fun onSpotCheckClick(no: String, sn: String, isHege: Boolean) {
                //跳转到合格/不合格界面
                FinishedSpotcheckResultActivity.start(this@FinishedSpotcheckActivity,no,sn,isHege)
            }
        })
    }

    lateinit var adapter:SpotCheckAdapter
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            111 -> {
                // A cancelled scan or missing data is ignored, and no progress indicator is shown.
                if(resultCode == Activity.RESULT_OK){
                    if (data != null) {
                        viewModel.scanCode = data.getStringExtra("code")
                        // The indicator is hidden again by whichever of scannedItem,
                        // messageLiveData or errorLiveData fires next.
                        showProgress()
                        viewModel.spotcheckScan()
                    }
                }
            }
        }
    }

    override fun initData() {
        viewModel.scannedItem.observe(this){
            hideProgress()
            adapter.notifyDataSetChanged()
        }
        viewModel.messageLiveData.observe(this){
            hideProgress()
            Toast.makeText(this,it,Toast.LENGTH_SHORT).show()
        }
        viewModel.errorLiveData.observe(this){
            hideProgress()
        }
        viewModel.scanPassed.observe(this){
            // A null value counts as not passed and hides the submit item.
            setMenuItemVisible(it == true)
        }
        viewModel.submitted.observe(this){
            hideProgress()
            adapter.notifyDataSetChanged()
        }
    }

    private fun setMenuItemVisible(flag: Boolean){
        // Returns quietly if the toolbar is not in the layout.
        val toolbar = findViewById<Toolbar>(R.id.toolbar_scan) ?: return
        toolbar.menu.findItem(R.id.item_menu_spotcheck).isVisible = flag
    }
}
