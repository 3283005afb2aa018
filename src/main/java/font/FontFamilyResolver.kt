/*
 * Declares no members, so it names a role without requiring any method.
 */
package font

interface FontFamilyResolver
