/*
 * A tab that shows one web page inside a WebView, with a status overlay for loading and error
 * states. Subclasses set url in initData. initViews then attaches the overlay and waits for the
 * first pre-draw to start the load, and initWebView installs clients that switch between the
 * overlay and the page. The hasLoadError flag is shared between reloadWebPage and the client
 * callbacks, and it decides whether a finished page is shown. The login listener is added when the
 * view is created and removed, with the WebView destroyed, in onDestroyView.
 */
package com.ll.llgame.module.main.view.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.core.account.OnLoginStateListener;
import com.ll.llgame.core.manager.WebJsBridge;
import com.ll.llgame.init.AppContextHolder;
import com.ll.llgame.databinding.FragmentMainWebBinding;
import com.ll.llgame.module.common.view.base.BaseFragment;
import com.xxlib.utils.NetworkUtils;
import com.xxlib.utils.log.Logger;
import com.xxlib.widget.web.BaseWebChromeClient;

public abstract class BaseMainFragment extends BaseFragment implements WebJsBridge.Callback,
        OnLoginStateListener {
    private FragmentMainWebBinding binding;
    private com.chad.library.a.a.d.OverlayStatusView statusHelper;
    /**
     * Read by reloadWebPage at each load, so it must be set in initData before the first pre-draw
     * triggers a load.
     */
    public String url;
    /**
     * Set on a load error or when there is no network, and cleared at the start of each real load.
     * onPageFinished checks it, so a page that finishes after an error stays hidden behind the
     * error state.
     */
    private boolean hasLoadError = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentMainWebBinding.inflate(inflater, container, false);
        // Removed again in onDestroyView(), so the two calls must stay paired.
        LoginManager.getInstance().addListener(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters here. initData supplies url, initViews creates statusHelper, and the
        // clients from initWebView call statusHelper from their callbacks.
        initData();
        initViews();
        initWebView();
    }

    public abstract void initData();

    private void initViews() {
        statusHelper = new com.chad.library.a.a.d.OverlayStatusView();
        statusHelper.attachTo(binding.webContainer, binding.webView);
        statusHelper.setOnStateViewClickListener(this::onStateChanged);

        ViewTreeObserver observer = binding.webView.getViewTreeObserver();
        // The first load is put off until the WebView is about to draw. The listener removes
        // itself so it runs only once, and returning false cancels that one frame.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.webView.getViewTreeObserver().removeOnPreDrawListener(this);
                reloadWebPage();
                return false;
            }
        });

        binding.refreshButton.setOnClickListener(this::onRetryClick);
    }

    private void onStateChanged(int state) {
        // State 3 is the one shown after a load error or with no network. A click on state 3 or 4
        // retries the load, and clicks on any other state are ignored.
        if (state == 3 || state == 4) {
            reloadWebPage();
        }
    }

    private void onRetryClick(View view) {
        reloadWebPage();
    }

    protected void initWebView() {
        try {
            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                        String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    Logger.error("BaseMainActivityFragment", "webview onReceivedError failingUrl " + failingUrl);

                    // Covers the page with error state 3 and hides the WebView, so a half-loaded
                    // page is not visible.
                    statusHelper.showState(3);
                    if (binding.webView != null) {
                        binding.webView.setVisibility(View.GONE);
                    }

                    hasLoadError = true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Logger.log("BaseMainActivityFragment", "onPageFinished url " + url + " " + System.currentTimeMillis());

                    // Only a load with no error reveals the WebView and copies its title into the
                    // header.
                    if (!hasLoadError) {
                        statusHelper.showContent();
                        if (binding.webView != null) {
                            binding.webView.setVisibility(View.VISIBLE);
                            updateTitle();
                        }
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.log("BaseMainActivityFragment", "shouldOverrideUrlLoading url " + url);
                    // The view's own interceptUrl gets the first chance to handle a URL. When it
                    // returns true, the WebView does not navigate.
                    if (binding.webView.interceptUrl(url)) {
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            };

            BaseWebChromeClient chromeClient = new BaseWebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    Logger.log("BaseMainActivityFragment", "onReceivedTitle title = " + title + " " + System.currentTimeMillis());
                    updateTitle();
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    Logger.log("BaseMainActivityFragment", "onProgressChanged-----newProgress=" + newProgress);
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public View getVideoLoadingProgressView() {
                    // An empty full-size frame, since -1 is MATCH_PARENT, used as the view shown
                    // while a video loads.
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    return frameLayout;
                }
            };

            binding.webView.setWebChromeClient(chromeClient);
            binding.webView.setWebViewClient(webViewClient);

            // Binds the JS bridge with the application context. Bridge callbacks such as setTitle
            // come back to this fragment.
            WebJsBridge webViewJavascriptBridge = new WebJsBridge(this, AppContextHolder.Companion.getInstance().getContext(), null);
            webViewJavascriptBridge.bind(binding.webView);

        } catch (Exception e) {
            // Any failure during setup is only printed, which can leave the WebView without some
            // of its clients.
            e.printStackTrace();
        }
    }

    protected void reloadWebPage() {
        // Returns early before initViews has run or when the binding has no WebView.
        if (statusHelper == null || binding.webView == null) {
            return;
        }

        // With no network, it shows the error state and never calls the WebView.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            statusHelper.showState(3);
            hasLoadError = true;
            return;
        }

        // Passing true also clears disk-cached files, so each reload fetches the page again.
        binding.webView.clearCache(true);
        hasLoadError = false;

        // State 1 stays up until onPageFinished or onReceivedError replaces it.
        statusHelper.showState(1);
        binding.webView.loadUrl(url);
    }

    private void updateTitle() {
        binding.titleText.setText(binding.webView.getTitle());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.webView != null) {
            binding.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.webView != null) {
            binding.webView.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoginManager.getInstance().removeListener(this);

        // The WebView is detached from its container before destroy() is called. Any exception
        // here is printed and ignored.
        try {
            if (binding.webView != null) {
                if (binding.webContainer != null) {
                    binding.webContainer.removeView(binding.webView);
                }
                binding.webView.removeAllViews();
                binding.webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setTitle(String title) {
        // An empty or null title leaves the current header text in place.
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
    }

    @Override
    public void onRefresh(int refreshType) {
        // Refresh types 1 and 2 reload the page, and other types are ignored.
        if (refreshType == 1 || refreshType == 2) {
            reloadWebPage();
        }
    }

    @Override
    public void onJsEvent(String name, String data) {

    }

    @Override
    public void onJsMessage(String message) {

    }

    @Override
    public void scrollToTop() {
        if (binding.webView != null) {
            binding.webView.scrollTo(0, 0);
        }
    }
}
