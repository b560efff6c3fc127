/*
 * Public fields set directly; an unset code is 0 and an unset msg is null.
 */
package com.talrera.common.share.core;

/**
 * The result of a share: the platform, a result code and the platform's message.
 */
public class ShareRespond {
    public ShareManager.SharePlatform sharePlatform;
    public int code;
    public String msg;
}
