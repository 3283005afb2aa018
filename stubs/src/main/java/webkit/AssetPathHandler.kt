// Stands in for AndroidX WebKit's path handlers: kind 0 serves assets, any other kind resources.
package webkit

class AssetPathHandler(@JvmField val kind: Int, @JvmField val assetHelper: AssetHelper)
