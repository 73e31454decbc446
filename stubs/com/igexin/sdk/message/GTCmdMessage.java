// Stand-in for Getui push SDK (not served by Maven Central): only the members this app calls.
package com.igexin.sdk.message;

/** The result of a command (such as binding an alias). */
public class GTCmdMessage {
}
