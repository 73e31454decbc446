/*
 * Titled help, agreement and privacy pages for an in-app web view; each page's URL is passed
 * through RetrofitClient.serverUrl whenever it is read.
 */
package cn.com.gallelia.carfinance.api;

public class WebLinks {

    public enum WebPage{
        /**
         * REGISTER and SERVICE point to the same page under different titles.
         */
        REGISTER("用户协议", "http://203.0.113.10/file-server/helps/service_license.html"),
        SERVICE("服务协议", "http://203.0.113.10/file-server/helps/service_license.html"),
        HELP("新手教程", "http://203.0.113.10/file-server/helps/tutorial.html"),
        ZHENGXIN("征信查询确认书", "http://203.0.113.10/file-server/helps/zhengxing_license.html"),
        QUESTION("常见问题", "http://203.0.113.10/file-server/helps/questions.html"),
        USER_PRIVATE("隐私政策", "http://203.0.113.20/file-server/ys/dist/index.html");

        private String title;
        private String url;

        WebPage(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            // The stored URL is not returned as written; it is passed through
            // RetrofitClient.serverUrl on every call.
            return RetrofitClient.serverUrl(url);
        }
    }
}
