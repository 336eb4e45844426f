/*
 * An ArrayAdapter over ClingDevice whose rows reuse the platform simple_list_item_1 layout,
 * changing only the text each row shows.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nesp.android.cling.entity.ClingDevice;

/** The cast list's rows: each DLNA device by its name. */
public class DevicesAdapter extends ArrayAdapter<ClingDevice> {

    public DevicesAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_list_item_1's root view is a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Shows getName in place of ArrayAdapter's toString text, so every item added must be
        // non-null.
        view.setText(getItem(position).getName());
        return view;
    }
}
