/*
 * Mirrors a download task's progress onto an AnimDownloadProgressButton. Each onProgress call maps
 * the task status to a button label, and for a running download also to the progress fill and
 * downloading state. The other callbacks only log.
 */
package com.cyvirex.core.download

import android.util.Log

import com.lzy.okgo.model.Progress
import com.lzy.okserver.download.DownloadListener
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton

import java.io.File
import java.text.NumberFormat

/**
 * The tag ties this listener to one download task when it is registered, and the button reference
 * is kept for every later callback.
 */
class AnimButtonListener(tag: Any?, private val btnStart: AnimDownloadProgressButton) :
    DownloadListener(tag) {
    private lateinit var numberFormat: NumberFormat

    override fun onStart(progress: Progress) {

    }

    override fun onProgress(progress: Progress) {
        Log.e("flag", "onProgress: " + progress.fraction * 100
        )
        // NONE, PAUSE, ERROR and any unlisted status all get the same resume label. FINISH puts
        // the button back to NORMAL so it shows the install label instead of a bar.
        when (progress.status) {
            Progress.NONE -> btnStart.currentText="继续"
            Progress.PAUSE -> btnStart.currentText="继续"
            Progress.ERROR -> btnStart.currentText="继续"
            Progress.WAITING -> btnStart.setCurrentText("排队中")
            Progress.FINISH -> {
                btnStart.state = AnimDownloadProgressButton.NORMAL
                btnStart.setCurrentText("安装")
            }
            Progress.LOADING -> {
                // fraction runs from 0 to 1, so a fraction of 0.42 is passed as 42 for the percent
                // display.
                btnStart.setProgressText("下载中", progress.fraction * 100)
                btnStart.state = AnimDownloadProgressButton.DOWNLOADING
            }
            else -> btnStart.currentText="继续"
        }
    }

    override fun onError(progress: Progress) {
        Log.e("flag", "onError: ")
    }

    override fun onFinish(file: File, progress: Progress) {
        Log.e("flag", "onFinish: ")
    }

    override fun onRemove(progress: Progress) {
        Log.e("flag", "onRemove: ")
    }

    init {
        numberFormat = NumberFormat.getPercentInstance()
        numberFormat.minimumFractionDigits = 2
    }
}
