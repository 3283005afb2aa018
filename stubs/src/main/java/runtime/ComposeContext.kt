// Stands in for Compose Runtime's Composer interface.
package runtime

interface ComposeContext
