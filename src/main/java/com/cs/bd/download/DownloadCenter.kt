/*
 * Downloads files over HTTP into the app's cache on a background thread and reports each task's
 * state to the observers of its url: COMPLETE with the saved file's path, or FAILED with the
 * exception. MyApp hands it the application context at start.
 */
package com.cs.bd.download

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.io.File
import java.net.URL
import java.util.concurrent.Executors

enum class DownloadState { SUCCESS, COMPLETE, FAILED }

data class TaskData(
    val state: DownloadState,
    val filePath: String? = null,
    val exception: Exception? = null,
)

object DownloadCenter {
    private lateinit var downloadDir: File
    private val tasks = HashMap<String, MutableLiveData<TaskData>>()
    private val executor = Executors.newCachedThreadPool()

    fun init(context: Context) {
        downloadDir = File(context.cacheDir, "download")
    }

    /** Must be called on the main thread; the observer hears of this url until it is removed. */
    fun download(url: String, obs: Observer<TaskData>) {
        val task = tasks.getOrPut(url) { MutableLiveData() }
        task.observeForever(obs)
        executor.execute {
            task.postValue(
                try {
                    downloadDir.mkdirs()
                    val file = File(downloadDir, "${Integer.toHexString(url.hashCode())}-${url.substringAfterLast('/')}")
                    URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    TaskData(DownloadState.COMPLETE, filePath = file.path)
                } catch (e: Exception) {
                    TaskData(DownloadState.FAILED, exception = e)
                }
            )
        }
    }

    fun removeObserver(url: String, obs: Observer<TaskData>) {
        tasks[url]?.removeObserver(obs)
    }
}
