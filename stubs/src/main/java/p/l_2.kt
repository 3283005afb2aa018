// Stands in for Compose Runtime's Composer type, as the code names it.
package p

typealias l_2 = runtime.ComposeContext
