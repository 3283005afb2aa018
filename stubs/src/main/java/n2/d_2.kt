// Stands in for AndroidX WebKit's WebViewAssetLoader: its ordered path rules.
package n2

class d_2(@JvmField val a: List<PathRule>)
