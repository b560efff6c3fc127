/*
 * Carries a single Intent as the payload of one event object.
 */
package com.elvavan.cnmeach.module.game;

import android.content.Intent;

public class GameNetworkEvent {

    public Intent intent;
}
