package com.ixvadex.cablevision.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

/** Starts the activity [T] from this one. */
inline fun <reified T : Activity> Activity.startActivity() {
    startActivity(Intent(this, T::class.java))
}

/**
 * Loads the image at [imageUrl] with Fresco, decoded at [width] x [height] when both are given,
 * and sizes the view to the image's aspect ratio.
 */
fun SimpleDraweeView.imageUrl(imageUrl: String, width: Double?, height: Double?) {
    val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
    if (width != null && height != null && width > 0 && height > 0) {
        request.resizeOptions = ResizeOptions(width.toInt(), height.toInt())
        aspectRatio = (width / height).toFloat()
    }
    controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(request.build())
        .setOldController(controller)
        .build()
}
