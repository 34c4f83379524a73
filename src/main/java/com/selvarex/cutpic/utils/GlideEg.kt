package com.selvarex.cutpic.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * Image engine for the EasyPhotos album: loads each picture with Glide. One shared instance,
 * reached as GlideEg.getInstance().
 */
class GlideEg private constructor() : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }

    companion object {
        private val engine = GlideEg()

        @JvmStatic
        fun getInstance(): GlideEg = engine
    }
}
