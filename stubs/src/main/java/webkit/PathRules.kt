// Stands in for AndroidX WebKit's WebViewAssetLoader: its ordered path rules.
package webkit

class PathRules(@JvmField val rules: List<PathRule>)
