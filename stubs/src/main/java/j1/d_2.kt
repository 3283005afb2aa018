// Stands in for Compose UI's Dp: a float box.
package j1

class d_2(@JvmField val c: Float)
