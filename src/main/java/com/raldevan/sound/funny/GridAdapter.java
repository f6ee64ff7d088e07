/*
 * Adapts a String array for a grid or list view. Each position inflates an R.layout.raw row, or
 * reuses a recycled one, and puts the string at that index into the row's lblNumber text.
 */
package com.raldevan.sound.funny;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class GridAdapter extends BaseAdapter {

	String[] items;
	Context context;
	/**
	 * This field is static, so every instance shares it, and each constructor call replaces it
	 * with the inflater of its own context.
	 */
	private static LayoutInflater inflater = null;
	ImageView imageView;

	public GridAdapter(Context ctx, String[] items) {
		this.context = ctx;
		this.items = items;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.length;
	}

	public Object getItem(int position) {
		return items[position];
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.raw, null);

			holder.lblNumber = convertView
					.findViewById(R.id.lblNumber);
			// Storing the holder as the row's tag lets a recycled row skip findViewById on later
			// calls.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.lblNumber.setText(this.items[position]);
		return convertView;
	}

	static class ViewHolder {
		TextView lblNumber;
	}

}
