/*
 * Receives an HTTP result through the HttpDataAsynHelper callback and casts it to
 * MyDateRecordDataWrap; the error and bundle paths take no action.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.HttpResultWrap;
import net.dalrira.MyDateRecordDataWrap;

class DateRecordCallback implements HttpDataAsynHelper.ResultCallback {
    final TalreraService service;

    DateRecordCallback(TalreraService service) {
        this.service = service;
    }

    @Override
    public void onResult(HttpResultWrap e) {
        // The cast throws ClassCastException if the helper delivers any other HttpResultWrap
        // subtype.
        MyDateRecordDataWrap data = (MyDateRecordDataWrap) e;
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onBundle(Bundle bundle) {
    }
}
