/*
 * Pages through full-size photos with a ViewPager. Its FragmentStatePagerAdapter builds an
 * ImageDetailFragment on demand for each id in the "photos" extra and passes along the "isVauthed"
 * flag and the page index.
 */
package com.elvavan.cnmeach.module.album;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

import java.util.ArrayList;

/**
 * Full-size photos: one ImageDetailFragment a page for each photo id of the extra "photos",
 * starting at the extra "position".
 */
public class ViewLargerPic extends BaseActivity {

	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, "ViewLargerPic");
		setContentRes(R.layout.view_larger_pic);
		final ArrayList<String> photos = getIntent().getStringArrayListExtra("photos");
		// With no photo ids there is nothing to page through, so the screen closes before any view
		// is set up.
		if (photos == null || photos.isEmpty()) {
			finish();
			return;
		}
		final boolean vauthed = getIntent().getBooleanExtra("isVauthed", false);
		pager = (ViewPager) findViewById(R.id.pager);
		// The state adapter lets pages far from the current one be destroyed and rebuilt, which
		// keeps memory bounded when there are many photos.
		pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return ImageDetailFragment.newInstance(photos.get(position), vauthed, null, position);
			}

			@Override
			public int getCount() {
				return photos.size();
			}
		});
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}
}
