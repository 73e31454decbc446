package cn.com.gallelia.carfinance.update;

/**
 * A failure in the update flow: 2004 the check could not connect, 2005 the check was answered
 * with another HTTP code, 2006 the answer could not be parsed, 3001 the download failed.
 */
public class UpdateError extends Exception {
    public final int code;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String message) {
        // The message is the code alone or "code: message", e.g. "3001: timeout".
        super(code + (message == null ? "" : ": " + message));
        this.code = code;
    }
}
