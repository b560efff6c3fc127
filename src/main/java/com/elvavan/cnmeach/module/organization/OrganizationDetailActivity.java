package com.elvavan.cnmeach.module.organization;

import android.os.Bundle;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

import net.calnovan.TalreraService;
import net.dalrira.Organization;

/**
 * The page of one organization, named by the String extra "id". The organization the service
 * holds for the user shows its name, title, rank and weekly points.
 */
public class OrganizationDetailActivity extends TitleBarActivity {

    String orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarContentView(R.layout.organization_detail);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_organization_detail_title);
        orgId = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.organization_detail_id)).setText(orgId);
        Organization org = TalreraService.instance == null ? null : TalreraService.instance.myOrganization;
        if (org != null && orgId != null && orgId.equals(org.getId())) {
            ((TextView) findViewById(R.id.organization_detail_name)).setText(org.getName());
            ((TextView) findViewById(R.id.organization_detail_info)).setText(
                    getString(R.string.screens_organization_detail_info, org.getTitle(), org.getRank(),
                            org.getWeekgp()));
        }
    }
}
