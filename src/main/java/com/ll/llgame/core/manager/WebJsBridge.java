package com.ll.llgame.core.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * What a web page's script may tell the app: a title, an event, a message. Calls reach the
 * callback on the main thread.
 */
public class WebJsBridge {
    /** The name the page's script calls the bridge by. */
    public static final String NAME = "llgame";

    public interface Callback {
        void setTitle(String title);

        void onJsEvent(String name, String data);

        void onJsMessage(String message);
    }

    private final Callback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public WebJsBridge(Callback callback, Context context, Object extra) {
        this.callback = callback;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void bind(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, NAME);
    }

    @JavascriptInterface
    public void setTitle(String title) {
        main.post(() -> callback.setTitle(title));
    }

    @JavascriptInterface
    public void event(String name, String data) {
        main.post(() -> callback.onJsEvent(name, data));
    }

    @JavascriptInterface
    public void message(String message) {
        main.post(() -> callback.onJsMessage(message));
    }
}
