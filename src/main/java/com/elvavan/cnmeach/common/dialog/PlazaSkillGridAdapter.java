/*
 * Adapts a list of Skill objects to a grid, showing each skill's picture and name in an
 * item_plaza_skill_gridview cell. Cells are recycled through a holder stored in the view tag.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.List;

import net.dalrira.Skill;

public class PlazaSkillGridAdapter extends BaseAdapter{
	
	private Context context;
	private List<Skill> list;
	
	public PlazaSkillGridAdapter(Context context,List<Skill> list){
		this.context = context;
		this.list = list;
	}

	/**
	 * Only replaces the reference. The grid shows the new list after the caller calls
	 * notifyDataSetChanged.
	 */
	public void setList(List<Skill> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlazaSkillViewHolder holder = null;
		if(convertView == null){
			holder = new PlazaSkillViewHolder();
			// A null parent means the grid's layout params are not applied at inflation. The
			// holder caches both lookups for recycled cells.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_plaza_skill_gridview, null);
			holder.imageView = (NetworkedCacheableImageView)convertView.findViewById(R.id.iv_item);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_item);
			convertView.setTag(holder);
		}else{
			holder = (PlazaSkillViewHolder)convertView.getTag();
		}
		
		Skill skill = list.get(position);
		String pic = skill.getPic();
		// An empty picture id sets the placeholder explicitly, so a recycled cell does not keep
		// the previous skill's image.
		if(!TextUtils.isEmpty(pic)){
			pic = App.getBareFileId(pic);
			holder.imageView.displayImage(pic, App.normalImageDisplayOptions);
		}else{
			holder.imageView.setImageResource(R.drawable.yuanliangwo);
		}
		holder.nameView.setText(skill.getName());
		
		return convertView;
	}
	
	/**
	 * Holds one cell's image and name views so a rebind reuses them without searching the view
	 * tree.
	 */
	class PlazaSkillViewHolder{
		NetworkedCacheableImageView imageView;
		TextView nameView;
	}

}
