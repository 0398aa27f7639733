/*
 * Bridge handler that downloads a URL into the external cache's "Download" directory. It replies
 * at once with the target path and later pushes progress to the page through "onDownloadProgress".
 * The shared downloadTasks map, keyed by URL, turns away a second request for a URL still
 * downloading. taskEnd removes the entry. Status values pushed are 1 for start, 2 for progress
 * with a percentage, 3 for complete and -1 for failure.
 */
package com.ralreza.adv.hhz.web.handler

import android.content.Context
import com.ralreza.adv.hhz.web.HWebView
import com.lambda.library.jsbridgex.bridge.CallBackFunction
import com.lambda.library.jsbridgex.handler.BaseBridgeHandler
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import java.io.File
import org.json.JSONObject

/**
 * 下载文件
 */
class DownloadHandler(private val context: Context, private val hWebView: HWebView) : BaseBridgeHandler() {

  companion object {
    /**
     * Shared by every handler instance. An entry lives from enqueue until taskEnd.
     */
    val downloadTasks: MutableMap<String, DownloadTask> = mutableMapOf()
  }

  override fun handleRequest(data: String, function: CallBackFunction) {
    val params = JSONObject(data)
    val url = params.getString("url")
    val result: String

    // A URL already present is not started again, and the reply is {"code":99}.
    if (!downloadTasks.containsKey(url)) {
      // 如果这个任务没在下载
      val dir = File(context.externalCacheDir, "Download")
      if (!dir.exists()) {
        if (!dir.mkdirs()) {
          // If the directory cannot be created, the page gets no reply.
          return
        }
      }
      // The file name is the start time in milliseconds, so the reply path looks like
      // ".../Download/<millis>".
      val tempName = System.currentTimeMillis().toString()
      val task = DownloadTask.Builder(url, dir)
          .setFilename(tempName)
          .setMinIntervalMillisCallbackProcess(1000)
          .setPassIfAlreadyCompleted(false)
          .setAutoCallbackToUIThread(true)
          .build()

      task.enqueue(Callback())
      downloadTasks[task.url] = task

      result = "{\"code\":0, \"file\":\"${dir.toString() + "/" + tempName}\"}"

    } else {
      result = "{\"code\":99}"
    }

    function.onResult(result)
  }

  inner class Callback : DownloadListener1() {
    override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
      hWebView.callHandler("onDownloadProgress", "{\"status\": 1}", null)
    }

    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {

    }

    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {

    }

    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
      // Integer percentage: 512 of 2048 bytes gives 25.
      val result = String.format("{\"status\":2,\"progress\":%d}", currentOffset * 100 / totalLength)
      hWebView.callHandler("onDownloadProgress", result, null)
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
      val obj = JSONObject()
      if (cause != EndCause.COMPLETED) {
        obj.put("status", -1)
        realCause?.let {
          // The message is the exception text, ": ", and the EndCause ordinal. Without a real
          // cause, only the status is sent.
          obj.put("msg", it.localizedMessage + ": " + cause.ordinal)
        }
      } else {
        obj.put("status", 3)
      }

      hWebView.callHandler("onDownloadProgress", obj.toString(), null)
      // Removing the entry lets the same URL be downloaded again.
      downloadTasks.remove(task.url)
    }
  }

}
