/*
 * Performs the update check over HttpURLConnection on the calling thread and reports the outcome
 * to an UpdateRequest. A 200 response body, read as a string, goes to onSuccess. Any other status
 * goes to onError with code 2005 and the status as text, and an IOException gives code 2004.
 */
package cn.com.gallelia.carfinance.update;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the update check request with HttpURLConnection, as GET or, when a body is given, as POST.
 */
public class UrlHttpRequester implements OnUpdateCheckListener {

    /**
     * Null selects GET; otherwise the bytes are sent as the form-encoded POST body as given.
     */
    final byte[] body;

    public UrlHttpRequester() {
        body = null;
    }

    public UrlHttpRequester(byte[] body) {
        this.body = body;
    }

    @Override
    public void request(UpdateRequest call, String url) {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestProperty("Accept", "application/json");
            if (body == null) {
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
            } else {
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                urlConnection.setInstanceFollowRedirects(false);
                urlConnection.setUseCaches(false);
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The length is the byte count, so a 12-byte body gives "12", and body must
                // already be encoded.
                urlConnection.setRequestProperty("Content-Length", Integer.toString(body.length));
                // Getting the output stream opens the connection, so this branch needs no connect
                // call.
                urlConnection.getOutputStream().write(body);
            }
            final int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                call.onSuccess(Utils.readStream(urlConnection.getInputStream()));
            } else {
                call.onError(new UpdateError(2005, responseCode + ""));
            }
        } catch (IOException e) {
            e.printStackTrace();
            call.onError(new UpdateError(2004));
        } finally {
            // Disconnected on every path, including after an error.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
