/*
 * Click handler bound, at construction, to one show zone item and the adapter that created it.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.View;

import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.ShowMainZoneItemInfo;

class ZoneItemClickListener2 implements android.view.View.OnClickListener {

    final FaXianAdapter1 adapter;
    final ShowMainZoneItemInfo info;

    ZoneItemClickListener2(FaXianAdapter1 faxianadapter1, ShowMainZoneItemInfo showmainzoneiteminfo) {
        adapter = faxianadapter1;
        info = showmainzoneiteminfo;
    }

    @Override
    public void onClick(View view) {
        // Each click builds a fresh User from the captured item: mcName as nick and mcId as jid,
        // plus the show's room id, host and port.
        User user = new User();
        user.setNick(info.mcName);
        user.setJid(info.mcId);
        user.roomId = info.showRoomId;
        user.showPlazaIp = info.showHost;
        user.showPlazaPort = info.showPort;
    }
}
