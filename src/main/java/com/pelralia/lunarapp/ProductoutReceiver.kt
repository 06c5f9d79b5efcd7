/*
 * Opens ProductOutListActivity in a new task with the code extra from the received broadcast,
 * using an empty string when the extra is absent.
 */
package com.pelralia.lunarapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.pelralia.lunarapp.ui.ProductOutListActivity

class ProductoutReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val i = Intent(context, ProductOutListActivity::class.java)
        val code = intent?.getStringExtra("code") ?: ""
        i.putExtra("code", code)
        // This flag is required because the activity is started from a receiver context, not from
        // an activity.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(i)
    }
}
