/*
 * Feeds a grid of share targets, each cell showing a label from the entries_share_apps string
 * array and an icon from the entries_share_icon typed array at the same position. The count comes
 * from the icon array, so the label array needs at least as many entries.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class IconGridAdapter extends BaseAdapter {
	LayoutInflater inflater;
	TypedArray icons;
	String[] labels;
	Context context;

	public IconGridAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		labels = context.getResources().getStringArray(
				R.array.entries_share_apps);
		icons = context.getResources().obtainTypedArray(
				R.array.entries_share_icon);
	}

	@Override
	public int getCount() {
		return icons.length();
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, boxed as an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused; the label and icon are set on every call, so no earlier
		// content remains.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.filter_grid_item, null);
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.iconimg);
		TextView label = (TextView) convertView.findViewById(R.id.icon_txt);
		label.setText(labels[position]);
		// Falls back to app_background when the icons entry at this position holds no resource
		// reference.
		icon.setImageResource(icons.getResourceId(position,
				R.drawable.app_background));
		return convertView;
	}
}
