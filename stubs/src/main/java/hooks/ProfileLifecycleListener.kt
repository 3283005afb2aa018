// Stands in for a profile-installer lifecycle listener interface; the code overrides none of its members.
package hooks

interface ProfileLifecycleListener
