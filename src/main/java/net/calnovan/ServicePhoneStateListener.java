/*
 * Phone state listener for the service. When the cell location changes, it reports the user's
 * coordinates and cell data through service.uploadLbsInfo. On a GSM phone the new location
 * supplies the area code and cell id, and the CDMA values come from the service. On any other
 * phone type, the location is read as a CDMA base station whose latitude and longitude are sent
 * with the service's stored area code and cell id. When the call state changes, it sets the shared
 * audio manager to normal mode; for an active or ringing call it also stops plaza audio and
 * profile effects.
 */
package net.calnovan;

import android.media.AudioManager;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.NewPersonInfo;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

class ServicePhoneStateListener extends PhoneStateListener {
    final TalreraService service;

    ServicePhoneStateListener(TalreraService service) {
        this.service = service;
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        super.onCellLocationChanged(location);
        // The outer catch covers getPhoneType; each branch has its own catch, so a bad cast or a
        // failed upload only prints a stack trace.
        try {
            if (service.telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                try {
                    // The cast throws ClassCastException if a GSM phone reports another location
                    // type; the inner catch absorbs it.
                    GsmCellLocation gsmLoc = (GsmCellLocation) location;
                    service.uploadLbsInfo(App.getMyLat(), App.getMyLng(), "" + gsmLoc.getLac(),
                            "" + gsmLoc.getCid(), service.getCdmaLat(), service.getCdmaLng());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Every non-GSM phone type lands here, so this cast can fail too and is caught
                    // the same way.
                    CdmaCellLocation cdmaLoc = (CdmaCellLocation) location;
                    // The base station coordinates are ints, turned into text by concatenating
                    // them with an empty string.
                    service.uploadLbsInfo(App.getMyLat(), App.getMyLng(), service.getLac(),
                            service.getCellid(), "" + cdmaLoc.getBaseStationLatitude(), ""
                                    + cdmaLoc.getBaseStationLongitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/**
* Callback invoked when device call state changes.
* @param state call state
* @param incomingNumber incoming call phone number
*
* @see TelephonyManager#CALL_STATE_IDLE
* @see TelephonyManager#CALL_STATE_RINGING
* @see TelephonyManager#CALL_STATE_OFFHOOK
*/
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // Each handled state ends with MODE_NORMAL; any other state value leaves the audio mode
        // untouched.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                TalreraService.audioManager.setMode(AudioManager.MODE_NORMAL);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                PlazaFragment.stopPlazaAudioPlay();
                // The static instances may be null when those screens are not active, so effects
                // are stopped only where an instance exists.
                if (NewFriendInfo.instance != null) {
                    NewFriendInfo.instance.stopEffects();
                }
                if (NewPersonInfo.instance != null) {
                    NewPersonInfo.instance.stopEffects();
                }
                TalreraService.audioManager.setMode(AudioManager.MODE_NORMAL);
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                PlazaFragment.stopPlazaAudioPlay();
                if (NewPersonInfo.instance != null) {
                    NewPersonInfo.instance.stopEffects();
                }
                if (NewFriendInfo.instance != null) {
                    NewFriendInfo.instance.stopEffects();
                }
                TalreraService.audioManager.setMode(AudioManager.MODE_NORMAL);
                break;
        }
    }
}
