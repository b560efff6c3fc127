/*
 * Builds share backends by type and caches each one in a static map, so later calls for the same
 * type return the same object until reset empties the cache. Types with no backend return null and
 * are never cached.
 */
package com.elvavan.cnmeach.module.weiboshare;

import com.elvavan.cnmeach.common.base.BaseActivity;
import sina.WeiboShareHelper;

import java.util.HashMap;
import java.util.Map;

public final class WeiboShareFactory {

	public static final int TENCENT_SHARE = 1;
	public static final int FACEBOOK_SHARE = 2;
	public static final int TWITTER_SHARE = 3;
	public static final int SINA_SHARE = 4;
	public static final int WEIXIN_SHARE = 5;
	public static final int WEIXIN_PENGYOUQUAN = 6;
	public static final int TENCENT_FRIEND_SHARE = 11;
	
	/**
	 * Keyed by share type and shared by all callers in the process.
	 */
	private static Map<Integer, IWeiboShare> shareInstances = new HashMap<Integer, IWeiboShare>();
	
    public static IWeiboShare getInstance(BaseActivity activity, int shareType) {
        IWeiboShare instance = shareInstances.get(new Integer(shareType));
        if (null == instance) {
            switch (shareType) {
                case TENCENT_SHARE:
                    instance = createTencentShare();
                    break;
                case FACEBOOK_SHARE:
                	break;
                case TWITTER_SHARE:
                	break;
                case SINA_SHARE:
                	// Only this backend takes the activity, and because it is cached, a later call
                	// with another activity returns the helper built from the first one until
                	// reset.
                	instance = createSinaShare(activity);
                	break;
                case WEIXIN_SHARE:
                    instance = createWeixinShare();
                    break;
                case WEIXIN_PENGYOUQUAN:
                	break;
                // Gets its own TencentShare under key 11, separate from the one cached for
                // TENCENT_SHARE.
                case TENCENT_FRIEND_SHARE:
            	   instance = createTencentShare();
                    break;
                default:
                	instance = null;
                    break;
            }
        }
    	if(instance != null){
    		shareInstances.put(new Integer(shareType), instance);
    	}
        return instance;
    }

    public static void reset(){
        shareInstances.clear();
    }

    private static IWeiboShare createTencentShare() {
        return new TencentShare();
    }

    private static IWeiboShare createSinaShare(BaseActivity activity) {
        return new WeiboShareHelper(activity);
    }

    private static IWeiboShare createWeixinShare() {
        return new WeixinShare();
    }
}
