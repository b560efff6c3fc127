/*
 * Forwards a mission-award HTTP result to service.onMissionAwardResult; the result must be a
 * GetMissionAwardResult or the cast throws. Bundles and errors are ignored, so a failed request
 * never reaches the service.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.GetMissionAwardResult;
import net.dalrira.HttpResultWrap;

class MissionAwardCallback implements HttpDataAsynHelper.ResultCallback {
    final TalreraService service;

    MissionAwardCallback(TalreraService service) {
        this.service = service;
    }

    @Override
    public void onResult(final HttpResultWrap result) {
        GetMissionAwardResult gs = (GetMissionAwardResult) result;
        service.onMissionAwardResult(gs);
    }

    @Override
    public void onBundle(Bundle bundle) {
    }

    @Override
    public void onError(Exception e) {
    }

}
