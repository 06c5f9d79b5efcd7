package com.pelralia.lunarapp.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel divider under each row.
 */
class LineDecoration : RecyclerView.ItemDecoration() {

    /**
     * ARGB text: the first pair is the alpha, which here is fully opaque.
     */
    private val paint = Paint().apply { color = Color.parseColor("#FFE5E8EF") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reserves one pixel below each row, so the line is drawn in space the next row does not
        // cover.
        outRect.set(0, 0, 0, 1)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Fills exactly that reserved pixel row, from child.bottom to child.bottom + 1.
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + 1f, paint)
        }
    }
}
