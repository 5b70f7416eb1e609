/*
 * Hosts a web page in a fragment and links it to native code in both directions. The page can call
 * jsGetRoom to get the current room id as JSON, or jsShowPointsShort to open a dialog for when
 * points run short. In that dialog, cancelling sends appRechargeCancel to the page, and confirming
 * opens BackPackDetailFragment. Separately, values posted to this fragment's BackPackViewModule
 * refresh LiveData are passed on to the page as appRecharge or appRechargeCancel.
 */
package com.ixrorel.app.page.room.backback

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.library.view.dialog.Text
import com.ixrorel.app.library.view.dialog.UIAlert
import com.ixrorel.app.library.webview.WebViewFragment
import com.ixrorel.basic.gson.GsonUtil

class HalfWebViewFragment : WebViewFragment() {

    companion object {
        private const val ARG_PARAM_URL = "param_url"

        @JvmStatic
        fun newInstance(url: String?): HalfWebViewFragment {
            val fragment =
                HalfWebViewFragment()
            val args = Bundle()
            // A null url is stored as is under ARG_PARAM_URL.
            args.putString(ARG_PARAM_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onSetListener(v: View) {
        super.onSetListener(v)
        // The reply is a JSON object with the key roomId, read from RoomServer at call time; if
        // any link in that chain is null, the id is null.
        webView?.registerHandler("jsGetRoom") { data, context, function ->
            function.onCallBack(
                GsonUtil.getGson().toJson(
                    mapOf("roomId" to RoomServer.getInstance()?.current?.room?.id)
                )
            )
        }
        // The page gets its callback at once, before the user answers the dialog; the choice is
        // sent later through callHtml.
        webView?.registerHandler("jsShowPointsShort") { data, context, function ->
            showNotEnough()
            function.onCallBack(
                "jsShowPointsShort"
            )
        }
    }

    override fun onInitView(v: View) {
        super.onInitView(v)
        // ViewModelProvider(this) scopes the model to this fragment, so only code using this
        // fragment's store can post to refresh.
        val model = ViewModelProvider(this)[BackPackViewModule::class.java]
        // Value 1 sends appRecharge and value 2 sends appRechargeCancel; any other value is
        // ignored.
        model.refresh.observe(this) { data ->
            when (data) {
                1 -> {
                    webView?.callHtml("appRecharge", null, null)
                }
                2 -> {
                    webView?.callHtml("appRechargeCancel", null, null)
                }
            }
        }
    }

    // 积分不足提示
    private fun showNotEnough() {
        // When the fragment has no context, builder stays null, so no dialog is shown and the page
        // hears nothing back.
        var builder = context?.let {
            UIAlert.Builder(it)
        }
        builder?.apply {
            setTitle(Text(""))
        }
        builder?.apply {
            setMsg(Text("您的积分不足，是否立即获取？"))
        }
        builder?.apply {
            setCancel(Text("取消")) { dialog, _ ->
                dialog.dismiss()
                webView?.callHtml("appRechargeCancel", null, null)
            }
        }
        builder?.apply {
            setOk(Text("确认")) { dialog, _ ->
                dialog?.dismiss()
                val fragment = BackPackDetailFragment.newInstance()
                // The fragment is opened as a child with an empty tag, so it lives and is removed
                // with this fragment.
                fragment.show(childFragmentManager, "")
            }
        }
        builder?.create()?.show()
    }
}
