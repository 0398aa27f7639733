// Stand-in for Baidu's NativeErrorCode: named by the feed listener only; the stand-in reports failures through onLoadFail.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
}
