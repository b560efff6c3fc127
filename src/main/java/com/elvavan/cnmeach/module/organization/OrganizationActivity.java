package com.elvavan.cnmeach.module.organization;

import java.util.ArrayList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

import net.calnovan.TalreraService;
import net.dalrira.Organization;

/**
 * Lists the organizations the app holds (the user's own one from the service); an item opens its
 * detail page. "isFromFaxian" tells that the discover page opened it.
 */
public class OrganizationActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

    boolean isFromFaxian;
    final ArrayList<Organization> orgs = new ArrayList<Organization>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarContentView(R.layout.organization_list);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_organization_title);
        isFromFaxian = getIntent().getBooleanExtra("isFromFaxian", false);
        if (TalreraService.instance != null && TalreraService.instance.myOrganization != null) {
            orgs.add(TalreraService.instance.myOrganization);
        }
        ArrayList<String> names = new ArrayList<String>();
        for (Organization org : orgs) {
            names.add(org.getName());
        }
        ListView list = (ListView) findViewById(R.id.organization_list);
        list.setEmptyView(findViewById(R.id.organization_empty));
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, OrganizationDetailActivity.class);
        intent.putExtra("id", orgs.get(position).getId());
        startMyActivity(intent);
    }
}
