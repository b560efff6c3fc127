/*
 * Passes a system-award HTTP result, cast to GetSystemAwardResult, to service.onSystemAwardResult.
 * Bundles and errors are ignored, so the service hears nothing when a request fails.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.GetSystemAwardResult;
import net.dalrira.HttpResultWrap;

class SystemAwardCallback implements HttpDataAsynHelper.ResultCallback {
    final TalreraService service;

    SystemAwardCallback(TalreraService service) {
        this.service = service;
    }

    @Override
    public void onResult(final HttpResultWrap result) {
        GetSystemAwardResult awardResult = (GetSystemAwardResult) result;
        service.onSystemAwardResult(awardResult);
    }

    @Override
    public void onBundle(Bundle bundle) {
    }

    @Override
    public void onError(Exception e) {

    }

}
