// Stands in for Material 3's LocalAbsoluteTonalElevation, 0 dp by default.
package n

import j1.d_2

object m_2 {
    @JvmField
    val a = Local(d_2(0f))
}
