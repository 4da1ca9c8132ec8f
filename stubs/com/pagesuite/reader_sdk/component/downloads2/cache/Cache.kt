// Stand-ins for the reader library's cache manager, under the app's shrunk names: the cache is a map.
package com.pagesuite.reader_sdk.component.downloads2.cache

class CachedObject

interface ICacheManager {
    fun interface CacheDaoListener {
        fun onCached(key: String?)
    }
}

class PSCacheManager : ICacheManager {
    val cache: MutableMap<String?, CachedObject?> = mutableMapOf()

    companion object {
        /** Stores the object under the key in the manager's cache and tells the listener the key. */
        fun h(manager: PSCacheManager?, key: String?, cachedObject: CachedObject?, listener: ICacheManager.CacheDaoListener?) {
            manager?.cache?.put(key, cachedObject)
            listener?.onCached(key)
        }
    }
}
