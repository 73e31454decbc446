package cn.com.gallelia.carfinance.widget;

import android.content.Context;
import android.widget.ImageView;

import cn.com.gallelia.carfinance.R;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** Loads each banner picture (a full URL) with Glide, showing default_bg while loading or on failure. */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner passes paths as Object; anything other than a String throws
        // ClassCastException here.
        Glide.with(context).load((String) path).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(imageView);
    }
}
