/*
 * Does the same forwarding as the mission-award callback: a GetMissionAwardResult goes to
 * service.onMissionAwardResult, while bundles and errors are dropped without notifying the
 * service.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.GetMissionAwardResult;
import net.dalrira.HttpResultWrap;

/*
 * 任务系统 领取奖励
 */
class MissionAwardSecondCallback implements HttpDataAsynHelper.ResultCallback {
    final TalreraService service;

    MissionAwardSecondCallback(TalreraService service) {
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
