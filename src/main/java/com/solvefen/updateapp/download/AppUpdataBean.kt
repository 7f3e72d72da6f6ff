package com.solvefen.updateapp.download

// A new version offered by the update check: its number, notes, name and download link.
class AppUpdataBean {
    var code: Int = 0
    var desc: String? = null
    var version: String? = null
    var url: String? = null
}
