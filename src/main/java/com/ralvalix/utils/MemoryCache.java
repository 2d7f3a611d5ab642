/*
 * Bitmap cache keyed by address and limited by total bytes: each bitmap counts by getByteCount,
 * and least recently used entries are evicted once the sum passes maxMemory()/8.
 */
package com.ralvalix.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 图片内存缓存(按地址), 最多占用可用内存的1/8
 */
public final class MemoryCache {

	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	public Bitmap get(String url) {
		return cache.get(url);
	}

	public void put(String url, Bitmap bitmap) {
		if (url != null && bitmap != null) {
			cache.put(url, bitmap);
		}
	}

	public void clear() {
		cache.evictAll();
	}
}
