// Stands in for Compose UI's MeasurePolicy: measures and places a layout's children.
package layout

import android.view.ViewGroup

interface LayoutPolicy {
    fun measure(layout: ViewGroup, width: Int, height: Int)

    fun place(layout: ViewGroup)
}
