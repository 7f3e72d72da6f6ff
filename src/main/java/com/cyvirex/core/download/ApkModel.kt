/*
 * Serializable apk details stored as a download task's extra, with a random priority from 0 to 99.
 */
package com.cyvirex.core.download

import java.io.Serializable
import java.util.Random

class ApkModel : Serializable {
    // 优先级
    var priority: Int = Random().nextInt(100)
    //下载链接
    var url: String? = null
    //下载名字
    var name: String? = null
    //下载icon
    var iconUrl: String? = null
}
