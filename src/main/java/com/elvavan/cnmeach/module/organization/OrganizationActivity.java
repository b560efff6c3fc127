/*
 * Keeps two parallel lists, ids and names, that back an adapter of organization rows. onCreate
 * seeds them with the user's own organization, registers a receiver and broadcasts a request for
 * recommended organizations. The receiver appends those organizations, and a search replaces both
 * lists with its results. show refreshes the adapter and the text under the list after each
 * change. A tap opens the detail page with the id at that position.
 */
package com.elvavan.cnmeach.module.organization;

import java.util.ArrayList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;

import net.calnovan.ALXmppEvent;
import net.calnovan.TalreraService;
import net.dalrira.Organization;
import net.dalrira.RecommendOrgInfo;
import net.dalrira.SearchOrgResultInfo;

/**
 * Lists organizations: the user's own one (from the service) and the recommended ones that the
 * service answers (NOTIFY_UI_GET_RECOMMEND_ORG), or after a search the ones found (SEARCH_ORG); an
 * error shows its code. An item opens its detail page. "isFromFaxian" tells that the discover page
 * opened it.
 */
public class OrganizationActivity extends TitleBarActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    boolean isFromFaxian;
    /**
     * Parallel to names, so the row at position n opens ids.get(n). Rows are appended only through
     * add, which keeps both lists the same length.
     */
    final ArrayList<String> ids = new ArrayList<String>();
    private final ArrayList<String> names = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private TextView empty;

    private final BroadcastReceiver recommendReceiver = new BroadcastReceiver() {
        @Override
        @SuppressWarnings("unchecked")
        public void onReceive(Context context, Intent intent) {
            // A missing code counts as success.
            int code = intent.getIntExtra("code", 0);
            if (code == 0) {
                // A newly created organization, when present, is added ahead of the recommended
                // rows from the same answer.
                Organization newOrg = (Organization) intent.getSerializableExtra("neworg");
                if (newOrg != null) {
                    add(newOrg.getId(), newOrg.getName());
                }
                // Each recommended row formats the name, the level, and the current and maximum
                // member counts.
                for (RecommendOrgInfo org : (ArrayList<RecommendOrgInfo>) intent.getSerializableExtra("orgs")) {
                    add(org.getOrgId(), getString(R.string.screens_organization_row, org.getOrgName(),
                            org.getOrgLevel(), org.getOrgCurNum(), org.getOrgMaxNum()));
                }
            }
            // show runs on failure too, so the error code appears while the rows stay unchanged.
            show(code);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "OrganizationActivity");
        setTitleBarContentView(R.layout.organization_list);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_organization_title);
        isFromFaxian = getIntent().getBooleanExtra("isFromFaxian", false);
        // With no running service, or no organization for the user, the list starts empty.
        Organization own = TalreraService.instance == null ? null : TalreraService.instance.myOrganization;
        if (own != null) {
            add(own.getId(), own.getName());
        }
        ListView list = (ListView) findViewById(R.id.organization_list);
        empty = (TextView) findViewById(R.id.organization_empty);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        findViewById(R.id.organization_search).setOnClickListener(this);
        // Sets the text under the list before any answer arrives. It is visible only if the user
        // has no organization.
        show(0);
        // Registered before the request is sent, so the receiver is in place when the answer
        // comes.
        registerReceiver(recommendReceiver, new IntentFilter(Events.NOTIFY_UI_GET_RECOMMEND_ORG));
        if (App.isSendDataEnable()) {
            sendBroadcast(new Intent(Events.ACTION_REQUEST_GET_RECOMMEND_ORG));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(recommendReceiver);
        super.onDestroy();
    }

    /** The search button asks for the organizations of the keyword. */
    @Override
    public void onClick(View v) {
        String keyword = ((EditText) findViewById(R.id.organization_search_keyword)).getText().toString().trim();
        // A blank keyword, or disabled sending, sends nothing.
        if (keyword.length() > 0 && App.isSendDataEnable()) {
            sendBroadcast(new Intent(Events.ACTION_REQUEST_SEARCH_ORG).putExtra("keyword", keyword));
        }
    }

    /** The organizations found take the list's place. */
    @Override
    @SuppressWarnings("unchecked")
    public void handleSearchOrg(ALXmppEvent event) {
        // On error the current rows stay, and only the text below them changes.
        if (event.getResponseCode() == 0) {
            // Search results replace every row, including the user's own organization.
            ids.clear();
            names.clear();
            for (SearchOrgResultInfo org : (ArrayList<SearchOrgResultInfo>) event.getData()) {
                add(org.getOrgId(), getString(R.string.screens_organization_row, org.getOrgName(), org.getOrgLevel(),
                        org.getOrgCurnum(), org.getOrgMaxNum()));
            }
        }
        show(event.getResponseCode());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, OrganizationDetailActivity.class);
        intent.putExtra("id", ids.get(position));
        startMyActivity(intent);
    }

    private void add(String id, String name) {
        ids.add(id);
        names.add(name);
    }

    /** Refreshes the list; the text below it tells an error's code, or that the list is empty. */
    private void show(int code) {
        adapter.notifyDataSetChanged();
        empty.setText(code == 0 ? getString(R.string.screens_organization_empty)
                : getString(R.string.discover_list_failed, code));
        // The text shows on any error, even over existing rows, and on success only when there are
        // no rows.
        empty.setVisibility(code != 0 || ids.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
