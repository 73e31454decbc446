/*
 * Wraps an OkHttp request body so that a listener learns how many bytes have been written and the
 * total while the body is sent. writeTo puts a forwarding sink in front of the real sink. Each
 * chunk the wrapped body writes passes through ProgressSink.write, which adds the chunk size to a
 * running count and calls the listener with contentLength(). Content type and length come from the
 * wrapped body, and the length is read once and cached.
 */
package cn.com.gallelia.carfinance.net.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {


    private RequestBody requestBody;//实际的待包装请求体

    private ProgressListener listener;//进度回调接口

    private long contentLengthCache;//缓存的内容长度

    /**
     * 构造函数，赋值
     *
     * @param requestBody 待包装的请求体
     * @param listener    回调接口

     */
    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    /**
     * 重写调用实际的请求体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    /**
     * 重写调用实际的请求体的contentLength
     *
     * @return contentLength，出错时为-1
     */
    @Override
    public long contentLength() {
        try {
            // 0 marks "not read yet", so a body whose real length is 0 is asked again on every
            // call, while an unknown length of -1 is cached.
            if (contentLengthCache == 0L){
                contentLengthCache = requestBody.contentLength();
            }
            return contentLengthCache;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, whose stack trace is printed; -1 reports the length
        // as unknown.
        return -1;
    }

    /**
     * 重写进行写入
     *
     * @param sink BufferedSink
     * @throws IOException 异常
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        BufferedSink bufferedSink;

        // 写入，回调进度接口
        bufferedSink = Okio.buffer(new ProgressSink(sink));
        // 写入
        requestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();

    }

    /**
     * 重新包装ForwardingSink
     *
     */
    private final class ProgressSink extends ForwardingSink {

        /**
         * Each writeTo call makes a new ProgressSink, so every write of the body counts up from 0.
         */
        private long bytesWritten = 0L;//当前写入字节数

        /**
         * 构造函数，赋值
         *
         * @param delegate Sink
         */
        ProgressSink(Sink delegate) {
            super(delegate);
        }

        /**
         * 写入数据并回调进度
         *
         * @param source 源
         * @param byteCount 字节数
         * @throws IOException 异常
         */
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            bytesWritten += byteCount;

            // Called inside write, on whatever thread writes the body. For example, a 1000-byte
            // body written as 400, 400 and 200 bytes gives (400,1000), (800,1000) and (1000,1000).
            listener.onProgress(bytesWritten,contentLength());
        }
    }

    /**
     * 回调接口
     */
    public interface ProgressListener {
        void onProgress(long writtenBytesCount, long totalBytesCount);
    }

}
