/* Stand-in for androidx.webkit's internal WebViewProviderFactory (androidx.webkit is not served), named only by the
 * merged singleton copy app/profile/AppBootstrap, which implements it. Members as AppBootstrap overrides them. */
package app.runtime

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

interface WebViewProviderFactory {
    fun getWebViewFeatures(): Array<String>
    fun getStatics(): StaticsBoundaryInterface
    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface
}
