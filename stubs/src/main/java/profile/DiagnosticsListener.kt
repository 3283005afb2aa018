// Stands in for AndroidX ProfileInstaller's DiagnosticsCallback.
package profile

interface DiagnosticsListener {
    fun onDiagnosticCompressed()

    fun onResultReceived(code: Int, data: Any?)
}
