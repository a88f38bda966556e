// Stand-in for the Sigmob ad SDK's WebView client, which can't be had here: it blocks no URL.
package com.sigmob.sdk.base;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public boolean isBlockedUrl(String url) {
        return false;
    }
}
