/*
 * HTTP result callback that tells the activity a share reward was granted once a result arrives.
 * The bundle and error callbacks do nothing, so a failed request produces no notice.
 */
package com.elvavan.cnmeach.common.base;

import android.os.Bundle;

import net.dalrira.HttpResultWrap;

class AwardRequestCallback
    implements net.calnovan.HttpDataAsynHelper.ResultCallback
{
    final BaseActivity activity;

    AwardRequestCallback(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    public void onBundle(Bundle bundle)
    {
    }

    public void onError(Exception exception)
    {
    }

    public void onResult(HttpResultWrap httpresultwrap)
    {
        activity.onShareRewarded();
    }
}
