// Stands in for a text-change listener interface; the code overrides none of its members.
package layout

interface TextChangeListener
