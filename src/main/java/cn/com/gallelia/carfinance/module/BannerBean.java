package cn.com.gallelia.carfinance.module;

/**
 * Home carousel entry from getBanners: the picture, a path on the image server.
 */
public class BannerBean {

    /**
     * A relative path: FragmentHome prepends the image-server base before loading it.
     */
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
