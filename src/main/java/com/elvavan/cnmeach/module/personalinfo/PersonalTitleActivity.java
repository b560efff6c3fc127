/*
 * Lists the titles stored in App.myVcard and lets the user pick one. onCreate sends all setup
 * through setupContent, which loads the layout, wires the list, registers titlesReceiver and fills
 * the list. A tap broadcasts the chosen title's id, and onDestroy releases the receiver registered
 * during setup.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import net.dalrira.CustTitles;

public class PersonalTitleActivity extends TitleBarActivity {

    private ListView titleList;
    private PersonalTitleAdapter adapter;
    private ArrayList<CustTitles> titles = new ArrayList<CustTitles>();
    private BroadcastReceiver titlesReceiver = new TitlesResultReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupContent does all the screen setup here, including the receiver registration that
        // onDestroy undoes.
        setupContent(null);
        enableSlidFinish(true);
    }

    @Override
    protected void setupContent(View v) {
        super.setupContent(v);
        App.registerActivity(this, getClass().getSimpleName());
        setContentLayout(R.layout.activity_personal_title);
        setCenterTextViewMessage(R.string.personal_title_text);
        leftUseImageButton(false);
        hideRightButton(true);
        setLeftButtonClickListener(this);
        findViews();
        initEmpty();
        registerTitlesReceiver();
        loadTitles();
    }

    private void findViews() {
        titleList = (ListView) findViewById(R.id.lv_title);
        // a tap picks the title; the service answers with NOTIFY_UI_SET_TITLES_RESULT
        titleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sendBroadcast(new Intent(Events.ACTION_NOTIFY_SET_TITLES_RESULT).putExtra("id", titles.get(position).getId()));
            }
        });
    }

    private void initEmpty() {

    }

    /**
     * Rebuilds titles from the titles3 map of App.myVcard, writing each entry's key into its
     * CustTitles as the id that a tap sends back. A new adapter is set only when at least one
     * title exists.
     */
    final void loadTitles() {
        titles.clear();
        Set<String> set = App.myVcard.getTitles3().keySet();
        Iterator<String> it = set.iterator();
        // The loop runs set.size() times and takes one key from the iterator on each pass, so each
        // key is visited exactly once.
        for (int i = 0; i < set.size(); i++) {
            String title_id = it.next();
            CustTitles custT = App.myVcard.getTitles3().get(title_id);
            custT.setId(title_id);
            titles.add(custT);
        }
        if (titles != null && titles.size() != 0) {
            adapter = new PersonalTitleAdapter(this, titles);
            titleList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private void registerTitlesReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Events.NOTIFY_UI_SET_TITLES_RESULT);
        registerReceiver(titlesReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that setupContent registered, before the superclass teardown
        // runs.
        unregisterReceiver(titlesReceiver);
        super.onDestroy();
    }
}
