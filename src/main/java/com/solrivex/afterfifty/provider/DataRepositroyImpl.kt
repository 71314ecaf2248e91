/*
 * Fetches KTV room, song search and song detail data over HTTP with Fuel, and downloads a URL into
 * a local file with OkHttp, exposing each as an Rx stream. Each of the three query methods builds
 * a GET with query parameters and hands the response to a bean's Deserializer, then either returns
 * the Result as is or unwraps its data. The download checks the target, requests the URL
 * asynchronously, writes the body to disk in 2048-byte chunks and reports completion or error
 * through a Completable. All downloads share one OkHttpClient.
 */
package com.solrivex.afterfifty.provider

import android.util.Log
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.rx.rxObject
import com.github.kittinunf.result.Result
import com.google.gson.GsonBuilder
import com.solrivex.afterfifty.common.bean.KTCHomeResp
import com.solrivex.afterfifty.common.bean.KTCSongListResp
import com.solrivex.afterfifty.common.bean.KTVMusicInfo
import com.solrivex.afterfifty.common.bean.KTVMusicInfoResp
import com.solrivex.afterfifty.common.bean.KTVSongItem
import com.solrivex.afterfifty.data.IDataRepositroy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DataRepositroyImpl : IDataRepositroy {
    private val mGson =
        GsonBuilder().create()

    /**
     * Emits one Result holding either the parsed KTCHomeResp or the FuelError, so a failed request
     * arrives as a value the caller must inspect rather than as onError.
     */
    override fun getRoomKTVHome(roomId: String): Single<Result<KTCHomeResp, FuelError>> {
        return com.github.kittinunf.fuel.Fuel.get(
            "ktv/room/home", arrayListOf("roomId" to roomId)
        )
            .rxObject(KTCHomeResp.Deserializer())
    }

    override fun getMusics(searchKey: String?, page: Int): Observable<List<KTVSongItem>> {
        // A null search key is sent as an empty name, and the page goes out as its decimal string,
        // e.g. page 3 becomes pageNum=3.
        return com.github.kittinunf.fuel.Fuel.get(
            "ktv/search", arrayListOf("name" to (searchKey ?: ""), "pageNum" to page.toString())
        )
            .rxObject(KTCSongListResp.Deserializer())
            .flatMapObservable {
                // get() throws the FuelError when the Result is a failure, which Rx delivers as
                // onError on the returned Observable.
                Observable.just(it.get().data?.items)
            }
    }

    override fun getMusic(musicId: String): Observable<KTVMusicInfo> {
        return com.github.kittinunf.fuel.Fuel.get(
            "ktv/music/info", listOf("songCode" to musicId)
        ).rxObject(KTVMusicInfoResp.Deserializer())
            .flatMapObservable {
                // The whole Result, success or failure, is logged before it is unwrapped.
                Log.e("ktv/music/info", it.toString())
                Observable.just(it.get().data)
            }
    }

    /**
     * One client serves every download, so its connection pool and dispatcher threads are reused.
     */
    private val okHttpClient = OkHttpClient()
    override fun download(file: File, url: String): Completable {
        // Nothing is requested until the Completable is subscribed, and each subscription starts
        // its own request.
        return Completable.create {
            Log.d("down", file.name + ", url: " + url)

            // A directory cannot be opened as an output stream, so this fails before any network
            // call is made.
            if (file.isDirectory) {
                it.onError(Throwable("file is a Directory"))
                return@create
            }

            val request = Request.Builder().url(url).build()
            // enqueue runs the call on OkHttp's dispatcher threads, so the emitter is completed
            // off the subscribing thread.
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    it.onError(e)
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        // The response is closed here because its body will never be read.
                        response.close()
                        it.onError(IOException("HTTP " + response.code))
                        return
                    }
                    val body = response.body ?: run {
                        it.onError(Throwable("body is empty"))
                        return
                    }
                    // contentLength is -1 when the server sends no length, and then the size check
                    // below cannot match.
                    val total = body.contentLength()
                    // Already downloaded with the expected size
                    if(file.exists() && file.length() == total){
                        it.onComplete()
                        return
                    }
                    var `is`: InputStream? = null
                    val buf = ByteArray(2048)
                    var len = 0
                    var fos: FileOutputStream? = null
                    try {
                        `is` = body.byteStream()
                        var sum: Long = 0
                        // Opening the stream truncates any existing file, so a size mismatch
                        // restarts the download from zero.
                        fos = FileOutputStream(file)
                        while (`is`!!.read(buf).also { len = it } != -1) {
                            fos.write(buf, 0, len)
                            sum += len.toLong()
                            // Percentage of bytes received, e.g. 1024 of 4096 bytes gives 25; it
                            // is only logged.
                            val progress = (sum * 1.0f / total * 100).toInt()
                            Log.d("down", file.name + ", progress: " + progress)
                        }
                        fos.flush()
                        Log.d("down", file.name + " onComplete")
                        it.onComplete()
                    } catch (e: Exception) {
                        it.onError(e)
                    } finally {
                        try {
                            if (`is` != null) `is`.close()
                        } catch (e: IOException) {
                        }
                        try {
                            if (fos != null) fos.close()
                        } catch (e: IOException) {
                        }
                    }
                }
            })
        }
    }
}
