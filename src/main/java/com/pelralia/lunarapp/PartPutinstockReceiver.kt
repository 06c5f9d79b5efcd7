/*
 * Forwards the code extra from an incoming broadcast to PartPutinstockActivity and starts it in a
 * new task; a missing code becomes an empty string.
 */
package com.pelralia.lunarapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.pelralia.lunarapp.ui.part.PartPutinstockActivity

class PartPutinstockReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val i = Intent(context, PartPutinstockActivity::class.java)
        val data = intent?.getStringExtra("code") ?: ""
        i.putExtra("code", data)
        // A receiver's context is not an activity, so starting one from here requires a new task.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(i)
    }
}
