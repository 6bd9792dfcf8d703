// Stand-in for the Facebook SDK's Sharer.Result (obfuscated as com.facebook.share.b): a type only.
package com.facebook.share;

public class b {
}
