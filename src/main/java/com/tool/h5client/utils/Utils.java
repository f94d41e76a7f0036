/*
 * Sets up WebViews so that pages can run scripts, keep DOM storage and open new windows. Each
 * window request becomes a new WebView, configured by this same method, added on top of the shared
 * FrameLayout and pushed onto the static stack. setMainLayout must therefore run before any page
 * opens a window.
 */
package com.tool.h5client.utils;

import android.content.Context;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.Stack;

public class Utils {

    //多级WebView，最新的在栈顶
    public static Stack<WebView> webViewStack = new Stack<>();

    /**
     * Static and null until setMainLayout is called, so a window request before then throws
     * NullPointerException at addView.
     */
    private static FrameLayout mainLayout;

    //设置用于多级WebView的FrameLayout
    public static void setMainLayout(FrameLayout layout) {
        mainLayout = layout;
    }

    //配置WebView
    public static void webViewSetting(Context context, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //链接在WebView内打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                //新开一级WebView，盖在最上面
                WebView newWebView = new WebView(context);
                // Recursive setup gives the new layer its own chrome client, so a page inside it
                // can open yet another layer.
                webViewSetting(context, newWebView);
                mainLayout.addView(newWebView);
                webViewStack.push(newWebView);
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });
    }
}
