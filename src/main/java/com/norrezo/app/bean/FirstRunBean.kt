package com.norrezo.app.bean

// 本地保存用户是否第一次进入应用或是第一次更新到某个版本
data class FirstRunBean(
    var versionCode: Int,
    var isFirstRun: Boolean
)
