package com.pelralia.lunarapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that shows another view in its place while its adapter is empty.
 */
class EmptySupportRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var emptyView: View? = null

    private val emptyObserver = object : AdapterDataObserver() {
        // Item changes that keep the count are not observed, because they cannot change emptiness.
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The old adapter is read before super replaces it, so its observer is removed and it can
        // no longer toggle the views.
        getAdapter()?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        // Runs once on each set, so the views are right even before any data event.
        updateEmptyView()
    }

    /**
     * A view that has no parent yet is put next to this list, in the same place.
     */
    fun setEmptyView2(view: View) {
        emptyView = view
        val group = parent as? ViewGroup
        if (view.parent == null && group != null) {
            // Inserted at this list's own index, which pushes the list one place later. It gets a
            // copy of this list's layout params.
            group.addView(view, group.indexOfChild(this), ViewGroup.LayoutParams(layoutParams))
        }
        updateEmptyView()
    }

    private fun updateEmptyView() {
        val empty = (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        // The list hides itself while empty, so only one of the two views shows.
        visibility = if (empty) View.GONE else View.VISIBLE
    }
}
