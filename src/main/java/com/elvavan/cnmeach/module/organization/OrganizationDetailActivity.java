/*
 * Shows one organization's details. They come either from the service's copy of the user's
 * organization or from a search for the id. onCreate picks the path. handleSearchOrg then scans
 * the results for an exact id match and fills in the name and the info text, or shows the error
 * code.
 */
package com.elvavan.cnmeach.module.organization;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;

import net.calnovan.ALXmppEvent;
import net.calnovan.TalreraService;
import net.dalrira.Organization;
import net.dalrira.SearchOrgResultInfo;

/**
 * The page of one organization, named by the String extra "id". The organization the service
 * holds for the user shows its name, title, rank and weekly points; another one is searched for by
 * its id (SEARCH_ORG), and the one found shows its name, level, weekly points and members, or the
 * error's code.
 */
public class OrganizationDetailActivity extends TitleBarActivity {

    String orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "OrganizationDetailActivity");
        setTitleBarContentView(R.layout.organization_detail);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_organization_detail_title);
        orgId = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.organization_detail_id)).setText(orgId);
        Organization org = TalreraService.instance == null ? null : TalreraService.instance.myOrganization;
        // Only an exact id match with the user's organization uses the local data; every other id
        // goes to the search.
        if (org != null && orgId != null && orgId.equals(org.getId())) {
            ((TextView) findViewById(R.id.organization_detail_name)).setText(org.getName());
            ((TextView) findViewById(R.id.organization_detail_info)).setText(
                    getString(R.string.screens_organization_detail_info, org.getTitle(), org.getRank(),
                            org.getWeekgp()));
        } else if (orgId != null && App.isSendDataEnable()) {
            // The id is sent as the search keyword. Without an id, or with sending disabled,
            // nothing is requested and only the id shows.
            sendBroadcast(new Intent(Events.ACTION_REQUEST_SEARCH_ORG).putExtra("keyword", orgId));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleSearchOrg(ALXmppEvent event) {
        TextView info = (TextView) findViewById(R.id.organization_detail_info);
        // A failed search leaves the name blank and puts the code in the info text.
        if (event.getResponseCode() != 0) {
            info.setText(getString(R.string.screens_organization_detail_failed, event.getResponseCode()));
            return;
        }
        for (SearchOrgResultInfo org : (ArrayList<SearchOrgResultInfo>) event.getData()) {
            // Results whose id is null or differs are skipped. If none match, the fields stay as
            // they were.
            if (org.getOrgId() != null && org.getOrgId().equals(orgId)) {
                ((TextView) findViewById(R.id.organization_detail_name)).setText(org.getOrgName());
                // The match shows its level title, level, weekly points, and current and maximum
                // members.
                info.setText(getString(R.string.screens_organization_detail_found, org.getOrgLevelTitle(),
                        org.getOrgLevel(), org.getOrgWeekGp(), org.getOrgCurnum(), org.getOrgMaxNum()));
            }
        }
    }
}
