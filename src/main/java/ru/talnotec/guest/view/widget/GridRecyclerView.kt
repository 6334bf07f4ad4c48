/*
 * A RecyclerView that keeps a GridLayoutManager and recomputes its span count on every measure
 * pass from its own size, the item_size attribute and column_scale. The constructors that take
 * attributes read them first and then create the manager, so the manager starts with the XML
 * orientation. After each measure the result goes to measureListener when one is present.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talnotec.guest.R
import ru.talnotec.util.capacity

class GridRecyclerView: RecyclerView {

    interface MeasureListener {
        fun onMeasureFinished(view: GridRecyclerView, spanCount: Int, columnScale: Int)
    }

    /**
     * These defaults stay in force for the Context-only constructor, which reads no attributes.
     */
    private var orientation: Int = GridLayoutManager.VERTICAL
    private var itemSize: Int = 0
    private var columnScale: Int = 1
    private var measureListener: MeasureListener? = null

    constructor(context: Context): super(context) {
        initLayoutManager()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        readStyleParameters(context, attrs)
        initLayoutManager()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        readStyleParameters(context, attrs)
        initLayoutManager()
    }

    /**
     * Starts with one span; onMeasure replaces it once the view has a size and itemSize is
     * positive.
     */
    private fun initLayoutManager() {
        layoutManager = GridLayoutManager(context, 1, orientation, false)
    }

    private fun readStyleParameters(context: Context, attributeSet: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.GridRecyclerView)
        try {
            orientation = attributes.getInteger(R.styleable.GridRecyclerView_orientation, GridLayoutManager.VERTICAL)
            itemSize = attributes.getDimensionPixelSize(R.styleable.GridRecyclerView_item_size, 0)
            columnScale = attributes.getInt(R.styleable.GridRecyclerView_column_scale, 1)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * For vertical grids the measured width is used, otherwise the height. The span count becomes
     * that extent's capacity(itemSize) times columnScale. With itemSize 0 the span count stays as
     * it was, 1 unless changed elsewhere. setLayoutManager below ignores other managers, so the
     * manager from the constructors is the one cast here.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        val layoutManager = layoutManager as GridLayoutManager
        if (itemSize > 0) {
            layoutManager.spanCount = (if (orientation == GridLayoutManager.VERTICAL) measuredWidth else measuredHeight).capacity(itemSize) * columnScale
        }
        measureListener?.onMeasureFinished(this, layoutManager.spanCount, columnScale)
    }

    /**
     * Null and non-grid managers are dropped without any error, and the current manager stays.
     */
    override fun setLayoutManager(layout: LayoutManager?) {
        if (layout is GridLayoutManager) {
            super.setLayoutManager(layout)
        }
    }
}
