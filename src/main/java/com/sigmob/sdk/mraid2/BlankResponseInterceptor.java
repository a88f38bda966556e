/*
 * Intercepts WebView resource requests and answers any request whose lowercased last path segment
 * equals either of two fixed names with a locally built response. All other requests go to the
 * base client's handling.
 */
package com.sigmob.sdk.mraid2;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.base.BaseWebViewClient;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import unnamed.StringDecoder;

public class BlankResponseInterceptor extends BaseWebViewClient {

    private static final String firstBlockedName = StringDecoder.decode("");
    private static final String secondBlockedName = StringDecoder.decode("");
    private static final String blankBody = StringDecoder.decode("");


    /**
     * A new stream is built on each call, so each response is read from its start.
     */
    private WebResourceResponse buildBlankResponse() {
        final ByteArrayInputStream b = new ByteArrayInputStream(blankBody.getBytes());
        return new WebResourceResponse(StringDecoder.decode(""), StringDecoder.decode(""), b);
    }


    @Override
    public boolean isBlockedUrl(final String urlString) {
        // Lowercasing comes before parsing, so the case of the URL's path does not change the
        // match. A URL with no path segment gives null, which never matches.
        final String norm = urlString.toLowerCase(Locale.US);
        final Uri uri = Uri.parse(norm);
        return firstBlockedName.equals(uri.getLastPathSegment()) ||
                secondBlockedName.equals(uri.getLastPathSegment());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return isBlockedUrl(url) ? buildBlankResponse() : super.shouldInterceptRequest(view, url);
    }
}
