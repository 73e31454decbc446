package cn.com.gallelia.carfinance.app;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.b.b.f;
import com.bumptech.glide.load.b.b.g;

public class GlideConfiguration implements com.bumptech.glide.e.a {
    private Context context;

    @Override
    public void a(Context context, h_2 builder) {
        this.context = context;
        // Disk cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes.
        builder.a(new f(context, 10 * 1024 * 1024));//缓存硬盘

        // Memory cache gets one eighth of the heap limit, so a 256 MB heap yields 32 MB.
        builder.a(new g(getMemoryCacheSize()));//缓存内存
    }

    private int getMemoryCacheSize(){
        return (int) (Runtime.getRuntime().maxMemory() / 8);
    }

    @Override
    public void a(Context context, g_2 options) {
    }
}
