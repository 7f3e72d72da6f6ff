/*
 * Runs the download-and-install flow behind an update button, using OkDownload tasks looked up by
 * tag. checkState labels the button from an existing task and, while it is loading, attaches an
 * AnimButtonListener for live updates. startDownload pauses, resumes, restarts, installs or
 * creates a task depending on its status. appInstall passes the finished file to AndPermission's
 * install request.
 */
package com.cyvirex.core.download

import android.content.Context

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadTask
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton
import com.yanzhenjie.permission.AndPermission

import java.io.File

class AnimButtonState {

    /**
     * @MethodName 状态
     * @Params [progress, btnStart]
     * @return void
     */
    fun state(progress: Progress, btnStart: AnimDownloadProgressButton) {

        // This only sets labels from the stored fraction. LOADING is left alone because a
        // registered AnimButtonListener updates the button while the download runs.
        when (progress.status) {
            Progress.NONE -> {
                btnStart.setProgressText("继续", progress.fraction * 100)
            }
            Progress.PAUSE -> {
                btnStart.setProgressText("继续", progress.fraction * 100)
            }
            Progress.ERROR -> {
                btnStart.setProgressText("继续", progress.fraction * 100)
            }
            Progress.WAITING -> {
                btnStart.setProgressText("准备中", progress.fraction * 100)
            }
            Progress.FINISH -> {
                btnStart.setProgressText("安装", progress.fraction * 100)
            }
            Progress.LOADING -> {

            }
        }
    }

    /**
     * @MethodName 查看状态
     * @Params [tag, btnStart]
     * @return void
     */
    fun checkState(tag: String?, btnStart: AnimDownloadProgressButton) {
        val task = OkDownload.getInstance().getTask(tag)
        if (task != null) {
            var lastProgress = task.progress
            state(lastProgress, btnStart)
            // A listener is attached only to a running download. Other statuses don't change, so
            // state alone sets their labels.
            if (lastProgress.status == Progress.LOADING) {
                task.register(AnimButtonListener(task.progress.tag, btnStart))
            } else {
                lastProgress = task.progress
                state(lastProgress, btnStart)
            }
        } else {
            btnStart.currentText = "下载"
        }
    }

    /**
     * @MethodName 开始下载
     * @Params [context, tag, name, icon, btnStart]
     * @return void
     */
    fun startDownload(
        context: Context,
        tag: String?,
        name: String?,
        icon: String?,
        btnStart: AnimDownloadProgressButton?
    ) {
        var task = OkDownload.getInstance().getTask(tag)

        if (task != null) {
            // A tap on a loading task pauses it, so one button serves as both pause and resume.
            // Registering a listener keeps the button bound to this task's later callbacks.
            if (task.progress.status == Progress.LOADING) {
                //暂停下载
                task.pause()
                //刷新状态
                task.register(AnimButtonListener(task.progress.tag, btnStart!!))
            } else if (task.progress.status == Progress.FINISH) {
                // A finished task is installed only if its file still exists on disk. Otherwise
                // the same task downloads again from the start.
                if (File(task.progress.filePath).exists()) {
                    context.appInstall(task)
                } else {
                    //重新开始下载
                    task.restart()
                }
            } else {
                //开始下载
                task.start()
                //刷新状态
                task.register(AnimButtonListener(task.progress.tag, btnStart!!))
            }
        } else {
            //请求网络
            val request = OkGo.get<ApkModel>(tag)
                .headers("aaa", "111")
                .params("bbb", "222")
            //创建下载任务
            task = OkDownload.request(tag, request)
                .fileName(name)
                .extra1(ApkModel().apply {
                    this.iconUrl = icon
                    this.name = name
                })
                .save()
            //开始下载
            task.register(AnimButtonListener(tag, btnStart!!)).start()
        }
    }

    /**
     * @MethodName 安装
     * @Params [task]
     * @return void
     */
    fun Context.appInstall(task: DownloadTask) {
        install(this, task)
    }

    /**
     * @MethodName 开始安装
     */
    private fun install(context: Context, task: DownloadTask) {
        val apkFile = File(task.progress.filePath)
        // Both the granted and denied callbacks are empty, so the result of the install request is
        // not reported to the button.
        AndPermission.with(context)
            .install()
            .file(apkFile)
            .onGranted { }
            .onDenied { }
            .start()
    }


}
