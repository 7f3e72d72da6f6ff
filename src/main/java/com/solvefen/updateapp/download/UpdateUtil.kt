/*
 * Entry point that shows the update dialog on the given Activity, which must not be null.
 */
package com.solvefen.updateapp.download

import android.app.Activity

import com.hd.ambg.download.showUpdateDialog

object UpdateUtil {
    //版本更新
    fun showUpdateDioalog(ac: Activity?, bean: AppUpdataBean) {
        ac!!.showUpdateDialog(bean)

    }
}
