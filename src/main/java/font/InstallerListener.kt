/*
 * Declares no members, so implementing it adds no required methods.
 */
package font

interface InstallerListener
