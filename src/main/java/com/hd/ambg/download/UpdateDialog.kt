/*
 * Shows a non-cancelable update dialog on an Activity. The dialog's view renders HTML release
 * notes in a scrolling TextView and wires a progress button to AnimButtonState, which downloads
 * the apk from data.url and installs it. The dialog is kept in a file-level variable so the cancel
 * button can dismiss it.
 */
package com.hd.ambg.download

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.gushenge.atools.ui.ArcButton
import com.cyvirex.core.download.AnimButtonState
import com.lzy.okserver.OkDownload
import com.solvefen.updateapp.R
import com.solvefen.updateapp.download.AppUpdataBean
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton

/**
 * This holds only the most recently shown dialog. A second call replaces the reference without
 * dismissing the first dialog.
 */
private var updateDialog: AlertDialog? = null
fun Activity.showUpdateDialog(data: AppUpdataBean) {
    updateDialog = AlertDialog.Builder(this, R.style.updateDialog)
        .setView(getView(data))
        .setCancelable(false)
        .create()
    updateDialog?.show()
}

@SuppressLint("ClickableViewAccessibility")
private fun Activity.getView(data: AppUpdataBean): View {

    val view = LayoutInflater.from(this).inflate(R.layout.dialog_update_new, null)
    val content = view.findViewById<TextView>(R.id.tvDesc)
    val cancel = view.findViewById<ArcButton>(R.id.tvCancel)
    val btn = view.findViewById<AnimDownloadProgressButton>(R.id.tvUpdate)
    btn.setTextSize(26)
    content.text = Html.fromHtml(data.desc)
    content.isVerticalScrollBarEnabled = true
    content.movementMethod = ScrollingMovementMethod.getInstance()
    cancel.setOnClickListener {
        updateDialog?.dismiss()
        updateDialog = null
    }
    // The cancel button is hidden, and setCancelable(false) is set, so this view offers no way to
    // close the dialog.
    cancel.visibility = View.GONE

    // Any earlier task for this URL is removed first. The label that checkState sets is then
    // overwritten by the fixed text below.
    OkDownload.getInstance().removeTask(data.url)
    AnimButtonState().checkState(data.url, btn)

    btn.setCurrentText("立即更新")
    btn.setOnClickListener {
        // version becomes the download file name and the icon is empty. AnimButtonState has no
        // fields, so a new one on each click is enough, and the download state lives in
        // OkDownload.
        AnimButtonState().startDownload(this, data.url,
            data.version, "", btn)
    }
    return view
}
