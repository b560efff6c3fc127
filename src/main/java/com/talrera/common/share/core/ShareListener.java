/*
 * Single-method callback that receives a ShareRespond result.
 */
package com.talrera.common.share.core;

/**
 * 自定义分享监听器
 */
public interface ShareListener {
    void onShareResult(ShareRespond result);

}
