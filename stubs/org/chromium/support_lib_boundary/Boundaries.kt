/* Stand-ins for the WebView support-library boundary interfaces (org.chromium.support_lib_boundary, shipped with
 * androidx.webkit, not served), named only by app/profile/AppBootstrap and app/runtime/WebViewProviderFactory as
 * return types of methods that always throw. No members are called. */
package org.chromium.support_lib_boundary

interface StaticsBoundaryInterface

interface WebViewProviderBoundaryInterface
