/*
 * Wraps a handler as an Observer of Event values and calls it only with the non-null content that
 * getContentIfNotHandled returns; null events are ignored.
 */
package com.pelralia.lunarapp.base

import androidx.lifecycle.Observer

import events.Event

class EventObserver<T>(onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    private val handler = onEventUnhandledContent

    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let {
            handler(it)
        }
    }

}
