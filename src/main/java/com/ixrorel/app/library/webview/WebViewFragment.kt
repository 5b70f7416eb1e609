/*
 * Hosts a JavaScript-bridge WebView that opens one URL and can answer its resource requests from
 * files on disk when a Room record for that URL allows offline use. onCreate decodes the URL
 * argument, and onFindView and onInitView set up the view and its clients. onRequestData then
 * reads the offline record on the IO dispatcher before loading the page, so the interception in
 * shouldInterceptRequest sees the record from the first request on. File-chooser requests park
 * their callback in one of two fields until onActivityResult answers them. A "jsPostRequest"
 * bridge handler sends page POST calls through HttpTool.
 */
package com.ixrorel.app.library.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixrorel.app.library.BaseMvcFragment
import com.ixrorel.app.library.R
import com.ixrorel.app.library.room.database.AppRoomDataBase
import com.ixrorel.app.library.room.entity.OffLineWebEntity
import com.ixrorel.basic.bean.ResponseBean
import com.ixrorel.basic.gson.GsonUtil
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.internal.InternalHeader
import com.ixrorel.basic.utils.StringUtil
import com.google.gson.reflect.TypeToken
import com.yixia.js_library.BridgeWebView
import com.yixia.js_library.BridgeWebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URLDecoder

/**
 * notificationLiveData comes through the constructor, not the arguments Bundle, so a fragment
 * recreated by the system through the no-arg constructor has it null and posts no titles.
 */
open class WebViewFragment(private var notificationLiveData: MutableLiveData<NotificationBean>? = null) : BaseMvcFragment() {


    companion object {
        private const val ARG_PARAM_URL = "param_url"
        private const val RESULT_CODE = 17


        @JvmStatic
        fun newInstance(url: String): WebViewFragment {
            // This variant sets no LiveData, so page titles are not reported anywhere.
            val fragment = WebViewFragment()
            val args = Bundle()
            args.putString(ARG_PARAM_URL, url)
            fragment.arguments = args
            return fragment
        }


        @JvmStatic
        fun newInstance(url: String, notificationLiveData: MutableLiveData<NotificationBean>?): WebViewFragment {
            val fragment = WebViewFragment(notificationLiveData)
            val args = Bundle()
            args.putString(ARG_PARAM_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    protected var webView: BridgeWebView? = null
    private var callback: WebViewCallback? = null
    private var mUrl: String? = null
    /**
     * Callback for the single-Uri openFileChooser path; at most one of this and
     * mUploadMessageArray is expected to be pending when a result arrives.
     */
    private var mUploadMessage: ValueCallback<Uri?>? = null
    /**
     * Callback for the onShowFileChooser path, which expects an array of Uris or null.
     */
    private var mUploadMessageArray: ValueCallback<Array<Uri>>? = null
    var offLineWeb: OffLineWebEntity? = null //离线网页实体
    var start: Long = 0 // 开始时间

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            try {
                getString(ARG_PARAM_URL)?.let {
                    // The argument is URL-decoded once, so an encoded "%2F" becomes "/" before
                    // loading; a decoding failure leaves mUrl null and nothing is loaded.
                    mUrl = URLDecoder.decode(it, "UTF-8")
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(): Int {
        return R.layout.fragment_web_view
    }

    override fun onFindView(v: View) {
        webView = v.findViewById(R.id.webView)
    }


    override fun onInitView(v: View) {
        webView?.requestFocusFromTouch()
        webView?.settings?.apply {
            userAgentString = InternalHeader.getUserAgent()//设置UA
            blockNetworkImage = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Setting the mode needs API 21, so the call is guarded by the SDK check.
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            databaseEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            //设置支持缩放
            setSupportZoom(true)
            // Pinch zoom stays active while displayZoomControls = false hides the on-screen zoom
            // buttons.
            builtInZoomControls = true
            displayZoomControls = false
        }

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView, title: String) {
                //设置标题
                notificationLiveData?.apply {
                    postValue(NotificationBean(1, title))
                }
            }


            // Both file-chooser entry points store their callback and open the same image picker;
            // onActivityResult tells the two apart by which field is non-null.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri?>, acceptType: String?, capture: String?) {
                mUploadMessage = uploadMsg
                pickFile()
            }


            fun openFileChooser(uploadMsg: ValueCallback<Uri?>, acceptType: String? = null) {
                openFileChooser(uploadMsg, null, null)
            }


            // Returning true tells the WebView the callback is now owned here and will be invoked
            // later from onActivityResult.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                mUploadMessageArray = filePathCallback
                pickFile()
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress is forwarded to the hosting activity only if it implements
                // WebViewCallback (see onActivityCreated).
                callback?.onProgressChanged(view, newProgress)
                super.onProgressChanged(view, newProgress)
            }
        }

        webView?.apply {
            webViewClient = object : BridgeWebViewClient(this) {

                override fun onCustomShouldOverrideUrlLoading(view: BridgeWebView, url: String): Boolean {
                    // Every branch returns true, so the WebView never handles navigation itself:
                    // http(s) is reloaded in this view, and any other scheme goes to an
                    // ACTION_VIEW intent.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                        webView!!.loadUrl(url)
                        return true
                    } else {
                        // 其他协议交给系统处理
                        try {
                            val uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // NEW_TASK is added because the intent is started from the view's
                            // context, which need not be an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            view.context.startActivity(intent)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        return true
                    }
                }

                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                    if (offLineWeb != null && offLineWeb?.state == 1) { // 当离线状态为1时可以进行离线拦截
                        // 拦截网络请求
                        val url = request?.url.toString()
                        // A null result, meaning no matching local file, falls back to the normal
                        // network load.
                        val webResourceResponse = getReplacedWebResourceResponse(url)
                        return webResourceResponse ?: super.shouldInterceptRequest(view, request)
                    }
                    return super.shouldInterceptRequest(view, request)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }
            }

        }

    }

    /**
     * Maps a request URL under offLineWeb.baseUrl to a file under offLineWeb.filePath. For
     * example, with baseUrl B and url "Bcss/a.css", the split gives ["", "css/a.css"] and the file
     * is filePath + "/css/a.css". The file is served only if it exists, is a regular file and
     * resolves inside filePath.
     */
    fun getReplacedWebResourceResponse(url: String): WebResourceResponse? {
        var webResourceResponse: WebResourceResponse? = null
        if (offLineWeb == null) return null
        if (offLineWeb?.baseUrl == null) return null
        if (url.contains("${offLineWeb?.baseUrl}")) {
            // split[1] is the text between the first and second occurrence of baseUrl; any later
            // part is dropped.
            val split: List<String> = url.split("${offLineWeb?.baseUrl}")
            val baseDir = File("${offLineWeb?.filePath}")
            val file = File("${offLineWeb?.filePath}" + "/" + split[1])
            if (file.exists() && file.isFile && isInsideDir(baseDir, file)) {
                //需要判断读取的是什么文件流
                var mineType = "";
                // The first matching substring in this order sets the type, so a URL containing
                // both "css" and "js" gets "text/css"; if none matches, the type stays empty.
                when {
                    url.contains("css") -> {
                        mineType = "text/css";
                    }
                    url.contains("jpg") -> {
                        mineType = "image/jpeg";
                    }
                    url.contains("png") -> {
                        mineType = "image/png";
                    }
                    url.contains("html") -> {
                        mineType = "text/html";
                    }
                    url.contains("js") -> {
                        mineType = "text/javascript";
                    }
                    url.contains("mp4") -> {
                        mineType = "video/mp4";
                    }
                }
                // The stream is handed to the WebView, which reads the response body from it.
                webResourceResponse = WebResourceResponse(mineType, "utf-8", FileInputStream(file))
            }
        }
        return webResourceResponse
    }

    /**
     * Resolves "..", "." and links through canonical paths before comparing. The separator is
     * appended so a sibling directory with a longer name does not match: for dir "/data/off",
     * "/data/off2/a" fails the "/data/off/" prefix, and "/data/off/../x" resolves to "/data/x" and
     * fails too. A resolution error counts as outside.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            val base = dir.canonicalPath
            val prefix = if (base.endsWith(File.separator)) base else base + File.separator
            file.canonicalPath.startsWith(prefix)
        } catch (e: IOException) {
            false
        }
    }

    override fun onSetListener(v: View) {
        //注册 jsPostRequest
        webView?.registerHandler("jsPostRequest") { data, s, function ->
            try {
                //解析js传递的数据
                val type: Type = object : TypeToken<WebRequestEntity?>() {}.type
                // The JSON sent by the page is parsed into a WebRequestEntity; a malformed payload
                // throws and lands in the catch below.
                val webRequestEntity: WebRequestEntity = GsonUtil.getGson().fromJson(data, type)
                val request = H5Request(webRequestEntity)
                val response = H5Response(function)
                // The returned disposable is kept in disposables, so the request can be disposed
                // together with the fragment's others.
                disposables.add(HttpTool.post(request, response))
            } catch (e: Exception) {
                // On any parse or setup error the page still gets a reply: a ResponseBean with
                // code -100 and the exception text, serialized to JSON through the bridge
                // callback.
                val responseBean = ResponseBean<Any>()
                responseBean.code = -100
                responseBean.msg = StringUtil.throwableToString(e)
                function.onCallBack(GsonUtil.getGson().toJson(responseBean))
            }
        }
    }

    //页面初始化完成
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback is kept only when the host activity implements WebViewCallback; otherwise
        // progress updates are dropped.
        if (activity is WebViewCallback) {
            callback = activity as WebViewCallback?
        }
    }

    override fun onRequestData() {
        mUrl?.let {
            // Tied to lifecycleScope, so the lookup and load are cancelled if the fragment's
            // lifecycle ends first.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // The Room query runs off the main thread; offLineWeb may be null when no
                    // record exists, and then no interception happens.
                    offLineWeb = AppRoomDataBase.getDatabase(requireContext()).offLineWebDao().getOffLineWeb(it)
                    Log.i("H5HAHAH", "offLineWeb:${offLineWeb} ")
                }
                // start is stamped right before loadUrl, after the database lookup, so the lookup
                // time is not counted.
                start = System.currentTimeMillis()
                webView?.loadUrl(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // RESULT_CODE is the request code used by pickFile; other results are ignored.
        if (requestCode == RESULT_CODE) {
            if (mUploadMessage == null && mUploadMessageArray == null) return
            // Each branch runs only when exactly one callback is pending; each then clears its
            // field so the same callback is not answered twice.
            if (mUploadMessage != null && mUploadMessageArray == null) {
                var result: Uri? = null
                // A cancelled pick or missing intent yields a null Uri, which still has to be
                // passed to the callback.
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.data
                }
                mUploadMessage?.onReceiveValue(result)
                mUploadMessage = null
            }

            if (mUploadMessage == null && mUploadMessageArray != null) {
                var result: Uri? = null
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.data
                }
                // The array path gets either a one-element array or null, and null tells the
                // WebView the selection was cancelled.
                if (result != null) {
                    mUploadMessageArray?.onReceiveValue(arrayOf(result))
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (mUploadMessageArray as ValueCallback<Array<Uri>?>?)?.onReceiveValue(null)
                }
                mUploadMessageArray = null
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    /**
     * 是否可以返回
     */
    fun canGoBack(): Boolean {
        // Requires onFindView to have run; with webView still null the !! throws.
        return webView!!.canGoBack()
    }

    fun goBack() {
        webView!!.goBack()
    }

    private fun pickFile() {
        // Only images are offered, whatever accept type the page asked for.
        val chooserIntent = Intent(Intent.ACTION_GET_CONTENT)
        chooserIntent.type = "image/*"
        startActivityForResult(chooserIntent, RESULT_CODE)
    }

}
