/*
 * Gives every grid position a span of one, so each item fills a single cell.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_

import androidx.recyclerview.widget.GridLayoutManager

class SingleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 1
    }
}
