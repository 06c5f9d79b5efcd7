/*
 * Shows the list of scanned modules for a product-out and drives its submission, with the view
 * model doing the work and LiveData observers reacting to the results. Each scan started from the
 * add button comes back through onActivityResult and goes to presubmit. The menu either submits
 * after a confirm dialog or calls deliver. On start, saved data loads after a delay, and
 * hasRecoverData either offers recovery through a popup or presubmits the intent's code at once.
 * Progress is shown before most view-model calls and hidden by the observers that report back.
 */
package com.pelralia.lunarapp.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialog.BottomButtonDialog
import app.dialog.BottomConfirmPopup

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.lunarapp.adapter.ProductOutListAdapter
import com.pelralia.lunarapp.base.ZbarScanActivity
import com.pelralia.lunarapp_release.R

class ProductOutListActivity: BaseVMActivity<ProductOutListViewModel>() {


    override fun getViewModelClass(): Class<ProductOutListViewModel> =
        ProductOutListViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_product_out_list

    private lateinit var adapter: ProductOutListAdapter

    override fun initViews() {
        findViewById<RecyclerView>(R.id.rcv_product_out_list).apply {
            layoutManager = LinearLayoutManager(this@ProductOutListActivity, RecyclerView.VERTICAL, false)
            // The field is set first and then handed to the RecyclerView, and the qualified this
            // separates the activity's field from RecyclerView's own adapter property. The adapter
            // is given viewModel.productOutLists itself, so notifyDataSetChanged shows whatever
            // the view model has put into that list.
            this@ProductOutListActivity.adapter = ProductOutListAdapter(viewModel.productOutLists)
            this.adapter = this@ProductOutListActivity.adapter
        }

        findViewById<TextView>(R.id.tv_addmodule).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // 111 is the request code matched in onActivityResult, and the two must stay
                // equal.
                ZbarScanActivity.startForResult(this@ProductOutListActivity, 111)
            }
        })
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_productoutlist)
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_productout) {
                BottomButtonDialog(this).setBottomButtonText(getString(R.string.cancel))
                    .setTopButtonText(getString(R.string.product_out))
                    .setTitle(getString(R.string.insure_productout))
                    .setListener(object : BottomButtonDialog.BottomDialogListener {
                        override fun onChoose(yes: Boolean) {
                            if (yes) {
                                showProgress()
                                viewModel.submit()
                            }
                        }
                    }).show()
            }
            if (item.itemId == R.id.menu_deliver) {
                showProgress()
                viewModel.deliver()
            }
            false
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            111->{
                if (resultCode!=Activity.RESULT_OK) return
                // A cancelled scan is ignored. A successful one passes the code extra, which may
                // be null, straight to presubmit without showing progress.
                viewModel.presubmit(data?.getStringExtra("code"))
            }
            else->{}
        }
    }


    private var popupWindow: BottomConfirmPopup?=null

    override fun initData() {
        // The load runs one second later on the main looper, and the observers below are
        // registered before it runs, so its results reach them.
        Handler().postDelayed({
            viewModel.loadSavedData()
        }, 1000)
        // Any broadcast with action com.pelralia.platform.pda finishes this screen; it is
        // unregistered in onDestroy.
        registerReceiver(
            this.finishReceiver,
            this.pdaFilter
        )
        viewModel.loading.observe(this, Observer {
            hideProgress()
            adapter.notifyDataSetChanged()
        })

        viewModel.messageLiveData.observe(this, Observer {
            hideProgress()
            Toast.makeText(this@ProductOutListActivity, it, Toast.LENGTH_SHORT).show()
        })

        viewModel.timestamp.observe(this, Observer {
            hideProgress()
            // Opens the check report with the view model's preSubmitId, a fixed 0, the emitted
            // timestamp and the current number of listed modules.
            CheckReportActivity.startWithCheckTime(this@ProductOutListActivity, viewModel.preSubmitId, 0, it, viewModel.productOutLists.size)
        })

        viewModel.hasRecoverData.observe(this, Observer {
            if (it) {
                // The popup is built and shown only once, and a later true emission while
                // popupWindow is set does nothing.
                if (popupWindow==null){
                    popupWindow= BottomConfirmPopup(this@ProductOutListActivity).apply {
                        setContent("有保存数据未处理，是否回复","删除","恢复").setListener(object :
                            BottomConfirmPopup.ConfirmListener {
                            override fun onConfirm() {
                                showProgress()
                                viewModel. recoverData()
                            }

                            override fun cancel() {

                                showProgress()
                                viewModel. deleteFirstRecoverData()
                            }
                        })
                        showAt(findViewById<RecyclerView>(R.id.rcv_product_out_list))
                    }
                }
            } else {
                //提交组件码
                showProgress()
                viewModel.presubmit(intent.getStringExtra("code"))
            }
        })

        viewModel.presubmitSucceeded.observe(this, Observer {
            hideProgress()
            // A false result only hides the progress and leaves the screen open.
            if (it) {
                Toast.makeText(this@ProductOutListActivity, "提交成功", Toast.LENGTH_SHORT).show()
                finish()
            }
        })

        viewModel.recovering.observe(this, Observer {
            if (it){
                adapter.notifyDataSetChanged()
                // After recovery, the restored list is redrawn before presubmitting with the extra
                // true flag. Otherwise the intent's code is presubmitted normally.
                viewModel.presubmit(intent.getStringExtra("code"), true)
            }else{
                viewModel.presubmit(intent.getStringExtra("code"))
            }
        })

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While the recovery popup is showing, touches that reach the activity are reported as
        // unhandled instead of getting the default handling.
        return if (popupWindow?.isShowing==true) false else super.onTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws if the receiver is not registered, so the catch keeps
            // onDestroy from failing in that case.
            unregisterReceiver(finishReceiver)
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }

   /**
    * Both are property initializers, so they exist from construction on, even though they are
    * declared below the code that registers them.
    */
   private val pdaFilter= IntentFilter("com.pelralia.platform.pda")

   private val finishReceiver=object:BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }

    }
}
