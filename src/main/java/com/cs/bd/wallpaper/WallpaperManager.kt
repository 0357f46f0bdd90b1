/*
 * Wraps the platform WallpaperManager to set or clear wallpaper from a resource, bitmap or stream,
 * and builds intents that open a crop-and-set screen. getCacheImageFilesUri produces a content Uri
 * of the kind getCropAndSetWallpaperIntent takes, and that method picks a vendor activity by ROM
 * before falling back to the platform intent. Each setter passes the given WallpaperType's typeId
 * as the platform's which-wallpaper flag, with SYSTEM as the default.
 */
package com.cs.bd.wallpaper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.annotation.DrawableRes

import com.cs.bd.framework.utils.RomUtils
import com.cs.bd.wallpaper.util.WallpaperType

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object WallpaperManager {

    private const val TAG = "WallpaperManager"

    /**
     * 修改壁纸图片
     */
    @Throws(IOException::class)
    fun setWallpaper(context: Context, @DrawableRes resId: Int, type: WallpaperType = WallpaperType.SYSTEM) {
        android.app.WallpaperManager.getInstance(context).setResource(resId, type.typeId)
    }

    fun setBitmapWallpaper(context: Context, bitmap: Bitmap, type: WallpaperType = WallpaperType.SYSTEM) {
        // The null crop hint uses the whole bitmap, and false keeps the image out of backup.
        android.app.WallpaperManager.getInstance(context).setBitmap(bitmap, null, false, type.typeId)
    }

    @Throws(IOException::class)
    fun setStreamWallpaper(context: Context, inputStream: InputStream, type: WallpaperType = WallpaperType.SYSTEM) {
        // The stream is not closed here, so the caller still owns it.
        android.app.WallpaperManager.getInstance(context).setStream(inputStream, null, false, type.typeId)
    }

    /**
     * 将图片缓存到应用缓存目录，并插入系统图库后返回其 Uri
     */
    fun getCacheImageFilesUri(context: Context, bitmap: Bitmap, saveDirName: String = "Wallpaper", saveFileName: String = "wallpaper.jpg"): Uri {
        val wallpaperSaveDir = File(context.cacheDir, saveDirName)
        //创建一个自定义文件夹
        wallpaperSaveDir.run {
            if (!exists()) {
                mkdirs()
            }
        }
        //要保存图片的路径
        val imageSaveFile = File(wallpaperSaveDir, "${System.currentTimeMillis()}-$saveFileName")
        try {
            // JPEG at quality 100; the stream is closed even if the write throws, the error is only
            // printed and the gallery insert below still runs.
            FileOutputStream(imageSaveFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The returned Uri comes from inserting the bitmap itself into MediaStore, and the cached
        // file contributes only its name as the title.
        return Uri.parse(
            MediaStore.Images.Media.insertImage(
                context.contentResolver, bitmap, imageSaveFile.name, null
            )
        )
    }

    /**
     * 跳转到原生的裁切壁纸Activities
     */
    fun getCropAndSetWallpaperIntent(context: Context, imgFileUri: Uri): Intent {
        // A matched branch returns its vendor intent; if building it throws, or no ROM matches,
        // control falls to the platform default below.
        when {
            RomUtils.isHuawei -> {
                try {
                    return commonIntent(Intent.ACTION_VIEW, "com.android.gallery3d", "com.android.gallery3d.app.Wallpaper", imgFileUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            RomUtils.isXiaomi -> {
                try {
                    return commonIntent("miui.intent.action.START_WALLPAPER_DETAIL", "com.android.thememanager", "com.android.thememanager.activity.WallpaperDetailActivity", imgFileUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            RomUtils.isOppo -> {
                try {
                    return commonIntent(android.app.WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER, "com.coloros.wallpapers", "com.coloros.wallpapers.wallpaperpreview.WallpaperPreviewActivity", imgFileUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            RomUtils.isVivo -> {
                try {
                    return commonIntent(Intent.ACTION_VIEW, "com.vivo.gallery", "com.android.gallery3d.app.Wallpaper", imgFileUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return defaultIntent(context, imgFileUri)
    }


    private fun commonIntent(action: String, pkg: String, cls: String, imgFileUri: Uri): Intent {
        val intent = Intent(action)
        intent.run {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setDataAndType(imgFileUri, "image/*")
            putExtra("mimeType", "image/*")
            component = ComponentName(pkg, cls)
        }
        return intent
    }

    private fun defaultIntent(context: Context, imageUri: Uri): Intent {
        var result: Intent
        try {
            // Uses the application context; if the platform call throws, a generic crop-and-set
            // intent is built instead, with read permission granted so the receiving app can open
            // the Uri.
            result = android.app.WallpaperManager.getInstance(context.applicationContext).getCropAndSetWallpaperIntent(imageUri)
        } catch (e: Exception) {
            e.printStackTrace()
            result = Intent(android.app.WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER).setDataAndType(imageUri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return result
    }

    /**
     * 清除设置的壁纸图片
     */
    @Throws(IOException::class)
    fun clearWallpaper(context: Context, type: WallpaperType = WallpaperType.SYSTEM) {
        // Clears only the wallpaper selected by type.typeId.
        android.app.WallpaperManager.getInstance(context).clear(type.typeId)
    }
}
