/*
 * Read-only notice message with its id, title, body, push time and read state.
 */
package cn.com.gallelia.carfinance.module;

/**
 * Notice message; readStatus 0 means unread.
 */
public class MsgBean {

    private String messageId;
    private String title;
    private String content;
    private String pushTime;
    /**
     * An unset readStatus keeps the int default 0 and so counts as unread.
     */
    private int readStatus;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPushTime() {
        return pushTime;
    }

    public int getReadStatus() {
        return readStatus;
    }
}
