package com.eltavo.route_optimiser.drawer;

import androidx.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem;
import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.eltavo.route_optimiser.R;

import java.util.List;

/**
 * Drawer row for the upgrade entry, which shows a name only. It reports its own layout resource
 * as its type id.
 */
public class UpgradeDrawerItem extends BaseDrawerItem<UpgradeDrawerItem, UpgradeDrawerItem.ViewHolder> {

    @Override
    public void bindView(ViewHolder holder, List list) {
        super.bindView(holder, list);

        //set the id from the hashCode of this object
        holder.itemView.setId(hashCode());

        //set selected
        holder.itemView.setSelected(isSelected());

        //set enabled
        holder.itemView.setEnabled(isEnabled());

        //set the text for the name
        holder.name.setText(getName().getText());

        //the firebase id is stored in the tag
        holder.firebaseId = (String) getTag();

        //set the typeface
        if (getTypeface() != null) {
            holder.name.setTypeface(getTypeface());
        }
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.material_drawer_item_upgrade;
    }

    @Override
    public int getType() {
        return R.layout.material_drawer_item_upgrade;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * The holder only looks up the name view. The base holder supplies the rest.
     */
    public static class ViewHolder extends AbstractBadgeableDrawerItem.ViewHolder {
        protected View view;
        protected TextView name;
        private String firebaseId;

        public ViewHolder(View view) {
            super(view);

            this.view = view;
            name = (TextView) view.findViewById(R.id.material_drawer_name);
        }
    }
}
