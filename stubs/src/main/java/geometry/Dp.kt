// Stands in for Compose UI's Dp: a float box.
package geometry

class Dp(@JvmField val value: Float)
