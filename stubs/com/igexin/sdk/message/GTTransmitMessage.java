// Stand-in for Getui push SDK (not served by Maven Central): only the members this app calls.
package com.igexin.sdk.message;

/** A pass-through message from the push server. */
public class GTTransmitMessage {
}
