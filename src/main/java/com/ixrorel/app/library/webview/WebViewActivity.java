/*
 * Shows a web page inside WebViewFragment, with a toolbar and a progress bar. The "url" and
 * "title" intent extras are read first. The fragment is then installed with a MediatorLiveData it
 * can use to send NotificationBean updates back, and the activity observes that data to set the
 * toolbar title. Load progress arrives through WebViewCallback. The LiveData is created in
 * onInitView, so onSetListener must run after it.
 */
package com.ixrorel.app.library.webview;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.MediatorLiveData;

import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.R;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public class WebViewActivity extends BaseMvcActivity implements WebViewCallback, View.OnClickListener {

    private String mUrl;
    private String mTitle;

    private ProgressBar progressBar;
    private TopNavigationWidget topNavigationWidget;

    private WebViewFragment webViewFragment;
    private MediatorLiveData<NotificationBean> mNotifiactionLiveData;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void onFindView() {
        progressBar = findViewById(R.id.progress_bar);
        topNavigationWidget = findViewById(R.id.toolbar);
    }

    @Override
    protected boolean onInitData() {
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        return true;
    }

    @Override
    protected void onInitView() {
        if (!TextUtils.isEmpty(mTitle))
            topNavigationWidget.setTitle(mTitle);
        // commitNow attaches the fragment synchronously, so webViewFragment is set and in place as
        // soon as this returns, before any click reaches onClick.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, webViewFragment = WebViewFragment.newInstance(mUrl, mNotifiactionLiveData = new MediatorLiveData<NotificationBean>())).commitNow();
    }

    @Override
    protected void onSetListener() {
        mNotifiactionLiveData.observe(this, (NotificationBean bean) -> {
            if (bean != null) {
                // A title sent by the page is applied only when no "title" extra was given. An
                // extra that is present but empty still blocks it.
                if (bean.getNotifyType() == NotificationBean.Action.MiddleTitle
                        && mTitle == null) {
                    topNavigationWidget.setTitle(bean.getNotifyData());
                }
            }
        });
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            // The fragment handles the back press first; the activity falls back to its own back
            // handling only when the fragment returns false.
            if (!webViewFragment.onBackPressed()) {
                onBackPressed();
            }
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // Only 100 hides the bar. Any other value, e.g. 45, shows the bar with progress set to 45.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }
}
