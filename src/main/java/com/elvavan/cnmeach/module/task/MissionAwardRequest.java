package com.elvavan.cnmeach.module.task;

import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.App;

import net.calnovan.ALIQType;
import net.calnovan.HttpDataAsynHelper;
import net.calnovan.ServiceRequest;
import net.calnovan.TalreraService;
import net.dalrira.GetMissionAwardResult;
import net.dalrira.HttpResultWrap;
import net.dalrira.MissionAwardHttpRqWrap;

/**
 * ACTION_REQUEST_SYSTEM_RECEIVE_AWARDS as the IM service makes it (TalreraService's
 * REQUEST-HANDLERS): the task award request over HTTP (the new award with extra isNew, else the
 * old one) for the task or box "id" of kind "type" (else "task" for a daily or special task, "level"
 * for a growth step, as extra isNormal tells); its answer reaches the screens as NOTIFY_UI_RECEIVE_MISSION_AWARD
 * (extra "result", null when the request failed).
 */
public class MissionAwardRequest extends ServiceRequest {

    /** The award request's form: the account and the task. */
    static class AwardRqWrap extends MissionAwardHttpRqWrap {
        private static final long serialVersionUID = 1L;
        String token;
        String id;
        String type;
    }

    public MissionAwardRequest() {
        super(null, ALIQType.set, null);
    }

    @Override
    public void send(final TalreraService service, Intent request) {
        AwardRqWrap wrap = new AwardRqWrap();
        wrap.setUsername(App.myAccount.getUsername());
        wrap.token = App.myAccount.getToken();
        wrap.id = request.getStringExtra("id");
        wrap.type = request.hasExtra("type") ? request.getStringExtra("type")
                : request.getBooleanExtra("isNormal", true) ? "task" : "level";
        HttpDataAsynHelper.ResultCallback answer = new HttpDataAsynHelper.ResultCallback() {
            @Override
            public void onResult(HttpResultWrap result) {
                service.onMissionAwardResult((GetMissionAwardResult) result);
            }

            @Override
            public void onBundle(Bundle bundle) {
            }

            @Override
            public void onError(Exception e) {
                service.onMissionAwardResult(null);
            }
        };
        if (request.getBooleanExtra("isNew", false)) {
            HttpDataAsynHelper.missionAward(wrap, answer);
        } else {
            HttpDataAsynHelper.missionAward2(wrap, answer);
        }
    }
}
