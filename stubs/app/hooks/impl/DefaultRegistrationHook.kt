/* Stand-in for the GMS-measurement registration hook (library internal, not served), named only by the
 * merged singleton copy app/profile/AppBootstrap.registerInstance, which calls onRegistered() after a registration. */
package app.hooks.impl

open class DefaultRegistrationHook {
    open fun onRegistered() {}
}
