/*
 * Backs a list view with a caller's item list, held by reference, so the rows follow that list's
 * size and order. Each row's icon is found by taking the item's icon file name, stripping its
 * extension through TextUtils, and looking that name up among the app's drawables at run time.
 */
package gta.sa.cheats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import gta.sa.cheats.R;
import gta.sa.cheats.models.Items;
import gta.sa.cheats.utils.TextUtils;

import java.util.List;

/**
 * One row per item of a tab: its icon, title and description.
 */
public class ListAdapter extends BaseAdapter {

    private Context context;
    private List<Items> itemsList;

    public ListAdapter(Context context, List<Items> itemsList) {
        this.context = context;
        this.itemsList = itemsList;
    }

    @Override
    public int getCount() {
        return itemsList.size();
    }

    @Override
    public Items getItem(int position) {
        return itemsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one, so scrolling inflates only as many
        // rows as are on screen. Every field is set again below, so nothing from the previous item
        // stays.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        Items item = itemsList.get(position);
        // For example, "screen_map.png" gives "screen_map", which getIdentifier resolves to
        // R.drawable.screen_map.
        String iconName = TextUtils.removeExtension(item.getIcon());
        ((ImageView) row.findViewById(R.id.icon)).setImageResource(
                context.getResources().getIdentifier(iconName, "drawable", context.getPackageName()));
        ((TextView) row.findViewById(R.id.title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.description)).setText(item.getDescription());
        return row;
    }
}
