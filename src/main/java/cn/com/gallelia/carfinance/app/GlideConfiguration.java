/*
 * A Glide module that sets a 10 MB disk cache in the app's internal cache directory and an LRU
 * memory cache sized to one eighth of the heap limit.
 */
package cn.com.gallelia.carfinance.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

public class GlideConfiguration implements com.bumptech.glide.module.GlideModule {
    private Context context;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        this.context = context;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 10 * 1024 * 1024));//缓存硬盘

        builder.setMemoryCache(new LruResourceCache(getMemoryCacheSize()));//缓存内存
    }

    private int getMemoryCacheSize(){
        // Example: with a maxMemory of 256 MB, the memory cache gets 32 MB.
        return (int) (Runtime.getRuntime().maxMemory() / 8);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
