// Stand-in for youth banner 1.4.x (com.youth:banner, not served): the loader base that the app's
// BannerImageLoader extends.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes one page's ImageView and fills it from one entry of Banner.setImages. */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
