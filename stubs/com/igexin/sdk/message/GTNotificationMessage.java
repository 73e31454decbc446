// Stand-in for Getui push SDK (not served by Maven Central): only the members this app calls.
package com.igexin.sdk.message;

/** A notification that the SDK showed. */
public class GTNotificationMessage {
}
