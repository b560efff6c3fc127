/*
 * Abstract listener that a smiley panel calls with the picked smiley's resource id; pagetype is
 * public so the panel's user can set it.
 */
package com.elvavan.cnmeach.common.util;

/**
 * Hears which smiley was picked; pagetype tells which input the smiley panel serves.
 */
public abstract class SmileCallBack {

    public int pagetype;

    public abstract void getSmileID(int resId);
}
