/* Stand-in for the hybrid web container's page fragment (Fusion web page with JS bridge): a Fragment whose page
   view (a HybridWebContainer, its own or one in the subclass's layout) holds a plain android.webkit.WebView; it tells
   the subclass when the page finished or failed to load. No JS bridge runs here. */
package com.didi.sdk.foundation.hybrid.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public class HybridFragment extends Fragment {

    private HybridWebContainer webView;

    public HybridWebContainer getWebView() {
        return webView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new HybridWebContainer(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = findContainer(view);
        if (webView == null) {
            return;
        }
        final HybridWebContainer container = webView;
        container.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                container.onLoading(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                container.onLoading(false);
                HybridFragment.this.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    container.onLoading(false);
                    onReceiveError(request.getUrl().toString(), error.getErrorCode(), String.valueOf(error.getDescription()));
                }
            }
        });
    }

    public void onPageFinished(String url) {
    }

    public void onReceiveError(String url, int errorCode, String description) {
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.getWebView().destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    private static HybridWebContainer findContainer(View view) {
        if (view instanceof HybridWebContainer) {
            return (HybridWebContainer) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                HybridWebContainer found = findContainer(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
