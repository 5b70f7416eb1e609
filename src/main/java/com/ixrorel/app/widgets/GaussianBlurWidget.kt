/*
 * Shows a blurred, colour-tinted image on a Fresco view. The two bean overloads reduce to an image
 * URL and a colour string, and the third overload turns those into a Uri and an overlay colour
 * before building the hierarchy and the request.
 */
package com.ixrorel.app.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import com.ixrorel.app.R
import com.ixrorel.app.library.bean.CoverBean
import com.ixrorel.app.room.bean.JoinRoomBean
import com.facebook.common.util.UriUtil
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder

class GaussianBlurWidget : SimpleDraweeView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setData(joinRoomBean: JoinRoomBean?) {
        // Nothing happens unless the bean, its room and its theme are all non-null, and the view
        // then keeps whatever it showed before.
        joinRoomBean?.room?.themeBean?.let {
            setData(it.img, it.color)
        }
    }

    fun setData(cover: CoverBean?) {
        setData(cover?.s, "#121212")
    }

    fun setData(img: String?, color: String?) {

        // The overlay gains a 0xB3 alpha prefix, about 70% opaque, so "#FF0000" becomes
        // "#B3FF0000". A null colour falls back to "#B3121212".
        showUrlBlur(UriUtil.parseUriOrNull(img), color?.replace("#", "#B3") ?: "#B3121212")
    }

    private fun showUrlBlur(uri: Uri?, color: String) {

        // Color.parseColor throws on a string it cannot read, such as an empty one. The catch then
        // logs it and leaves the hierarchy and request as they were.
        try {
            hierarchy = GenericDraweeHierarchyBuilder(resources)
                .setOverlay(ColorDrawable(Color.parseColor(color)))
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setFailureImage(R.drawable.icon_head_default)
                .setFadeDuration(0)
                .build()
            // Decoding at most 250 by 250 before three blur passes of radius 15 keeps the blur
            // cheap, and the tint overlay sits above the blurred result.
            setImageRequest(
                ImageRequestBuilder.newBuilderWithSource(
                    createUri(uri)
                )
                    .setResizeOptions(ResizeOptions(250, 250))
                    .setPostprocessor(IterativeBoxBlurPostProcessor(3, 15))
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A missing or unparsable URL shows the blurred default head drawable instead of nothing.
     */
    private fun createUri(uri: Uri?): Uri = uri ?: UriUtil.getUriForResourceId(R.drawable.icon_head_default)
}
