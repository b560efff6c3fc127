/*
 * Click handler that keeps one show zone item and its adapter, both fixed when it is created.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.View;

import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.ShowMainZoneItemInfo;

class ZoneItemTagListener implements android.view.View.OnClickListener {

    final FaXianAdapter1 adapter;
    final ShowMainZoneItemInfo info;

    ZoneItemTagListener(FaXianAdapter1 faxianadapter1, ShowMainZoneItemInfo showmainzoneiteminfo) {
        adapter = faxianadapter1;
        info = showmainzoneiteminfo;
    }

    @Override
    public void onClick(View view) {
        // Every click copies the captured item into a new User: nick from mcName, jid from mcId,
        // and room id, plaza host and port from the show fields.
        User user = new User();
        user.setNick(info.mcName);
        user.setJid(info.mcId);
        user.roomId = info.showRoomId;
        user.showPlazaIp = info.showHost;
        user.showPlazaPort = info.showPort;
    }
}
