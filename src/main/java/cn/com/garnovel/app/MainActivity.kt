/*
 * Answers Flutter method-channel calls from within the activity, and each method gets a
 * MethodChannel.Result to reply through. Route and image requests check their arguments on the
 * calling thread. If an argument is missing, they reply with an error and return. Otherwise they
 * hand the Result to a coroutine on Dispatchers.IO in lifecycleScope, which is cancelled when the
 * activity is destroyed. Version and memory queries reply directly on the calling thread.
 */
package cn.com.garnovel.app

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import androidx.lifecycle.lifecycleScope

import app.core.MultiEventHandler
import app.vlc.player.ReportImageCacheFailure
import app.vlc.player.ReportRequestError
import app.vlc.player.SendBytesJob
import app.vlc.player.SendMessageJob
import app.vlc.player.VlcPlayerViewFactory
import lorralio.Lorralio
import n3.p_2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity: FlutterActivity() {
    @JvmField
    val CHANNEL_NAME = "garnovel.flutter/garnovel"

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        MethodChannel(messenger, CHANNEL_NAME).setMethodCallHandler(MultiEventHandler(0, this))
        flutterEngine.platformViewsController.registry
            .registerViewFactory("vlc_video_view", VlcPlayerViewFactory(messenger))
    }

    // Runs on the IO dispatcher, then answers once on the main dispatcher.
    private suspend fun sendRouteRequest(route: Int, data: ByteArray, result: MethodChannel.Result) {
        val reply: p_2 = try {
            SendBytesJob(result, null, Lorralio.cloudRequest(route, data))
        } catch (e: Exception) {
            ReportRequestError(result, e, null)
        }
        withContext(Dispatchers.Main) { reply.h(this, null) }
    }

    private suspend fun loadImage(imageUrl: String, maxWidth: Long, result: MethodChannel.Result) {
        val reply: p_2 = try {
            SendMessageJob(result, Lorralio.getImageCache(imageUrl, maxWidth), null)
        } catch (e: Exception) {
            ReportImageCacheFailure(result, e, null)
        }
        withContext(Dispatchers.Main) { reply.h(this, null) }
    }

    fun handleRequest(call: MethodCall, result: MethodChannel.Result) {
        val routeValue = call.argument<Int>("route")
        // A missing route replies INVALID_ROUTE and returns, so no coroutine is started.
        routeValue ?: run {
            result.error("INVALID_ROUTE", "Route parameter missing or invalid", null)
            return
        }
        
        val dataList = call.argument<ByteArray>("data")
        dataList ?: run {
            result.error("INVALID_DATA", "Request data is null", null)
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            sendRouteRequest(routeValue, dataList, result)
        }
    }

    fun getVersionInfo(result: MethodChannel.Result) {
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            
            // lastUpdateDate turns lastUpdateTime, which is epoch milliseconds, into an
            // eight-digit yyyyMMdd string using the device's default locale.
            result.success(mapOf(
                Pair("version", packageInfo.versionName),
                Pair("buildNumber", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // longVersionCode exists only from API 28, so older devices fall back to the
                    // deprecated int versionCode, widened to Long so both branches format the same
                    // way.
                    packageInfo.longVersionCode.toString()
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode.toLong().toString()
                }),
                Pair("lastUpdateDate", SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    .format(Date(packageInfo.lastUpdateTime)))
            ))
        } catch (e: PackageManager.NameNotFoundException) {
            // This catch must come before the general Exception catch, because
            // NameNotFoundException is a subclass of Exception.
            result.error("PACKAGE_NOT_FOUND", "Failed to get package info", null)
        } catch (e: Exception) {
            result.error("VERSION_INFO_ERROR", e.message, null)
        }
    }

    fun fetchImage(call: MethodCall, result: MethodChannel.Result) {
        val imageUrl = call.argument<String>("imageUrl") ?: run {
            result.error("MISSING_PARAMETER", "imageUrl is required", null)
            return
        }
        // An absent maxWidth is passed on as 0L.
        val maxWidth = call.argument<Int>("maxWidth")?.toLong() ?: 0L

        lifecycleScope.launch(Dispatchers.IO) {
            loadImage(imageUrl, maxWidth, result)
        }
    }

    fun getMemoryInfo(result: MethodChannel.Result) {
        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Integer division truncates, so 8,160,000,000 bytes of total memory gives 7, not 8.
            val memoryInfo = ActivityManager.MemoryInfo().apply {
                activityManager.getMemoryInfo(this)
            }
            // Total memory in whole GiB
            result.success(memoryInfo.totalMem / 1073741824)
        } catch (e: Exception) {
            result.error("MEMORY_INFO_ERROR", "Failed to get memory info: ${e.message}", null)
        }
    }
}
