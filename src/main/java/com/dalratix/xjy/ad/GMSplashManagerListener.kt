/*
 * Callback the splash manager calls when its splash closes or fails.
 */
package com.dalratix.xjy.ad

interface GMSplashManagerListener {
    fun callBack()
}
