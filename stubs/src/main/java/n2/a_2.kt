// Stands in for AndroidX WebKit's path handlers: kind 0 serves assets, any other kind resources.
package n2

class a_2(@JvmField val a: Int, @JvmField val b: AssetHelper)
