/*
 * Keeps one Media3 SimpleCache on disk under the app cache directory and builds data source
 * factories that stream video through it. getSimpleCache creates the cache on first use and reuses
 * it after that. buildCacheDataSourceFactory puts that cache in front of an HTTP source.
 * clearCache releases the cache and deletes its files, so the next getSimpleCache call starts
 * again with an empty directory.
 */
package com.evderex.app.data.cache

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

object VideoCacheManager {
    private var simpleCache: SimpleCache? = null
    private var databaseProvider: StandaloneDatabaseProvider? = null
    /**
     * 250 * 1024 * 1024 = 262,144,000 bytes; once the cache grows past this, the evictor removes
     * the least recently used content.
     */
    private const val MAX_CACHE_SIZE = 250L * 1024L * 1024L // 250MB

    @Synchronized
    fun getSimpleCache(context: Context): SimpleCache {
        if (simpleCache == null) {
            val cacheDir = File(context.cacheDir, "evderex_video_cache")
            if (!cacheDir.exists()) cacheDir.mkdirs()

            val evictor = LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE)
            databaseProvider = StandaloneDatabaseProvider(context.applicationContext)
            simpleCache = SimpleCache(cacheDir, evictor, databaseProvider!!)
        }
        return simpleCache!!
    }

    fun buildCacheDataSourceFactory(context: Context): DataSource.Factory {
        val cache = getSimpleCache(context)
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setConnectTimeoutMs(15000)
            .setReadTimeoutMs(15000)

        // FLAG_IGNORE_CACHE_ON_ERROR means a cache read or write error makes the request read from
        // the HTTP source instead of failing.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * Releases the cache and deletes its directory, under the same lock as getSimpleCache.
     */
    @Synchronized
    fun clearCache(context: Context) {
        try {
            simpleCache?.release()
            simpleCache = null
            val cacheDir = File(context.cacheDir, "evderex_video_cache")
            if (cacheDir.exists()) {
                cacheDir.deleteRecursively()
            }
        } catch (e: Exception) {
            // Best-effort cleanup; failures are ignored
        }
    }
}
