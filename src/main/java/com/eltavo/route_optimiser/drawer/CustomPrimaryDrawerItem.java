/*
 * A drawer row for one saved route has a name, an icon and an options button. bindView styles the
 * row for its selected state and copies the item's tag, a route id string, into the view holder.
 * The holder's options button opens a popup whose rename, delete and duplicate choices call the
 * OnMenuItemClickedListener with that id. Because the id is read from the holder when a choice is
 * clicked, a reused holder reports the route it was last bound to.
 */
package com.eltavo.route_optimiser.drawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.holder.ColorHolder;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem;
import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.eltavo.route_optimiser.R;

import java.util.List;

public class CustomPrimaryDrawerItem extends BaseDrawerItem<CustomPrimaryDrawerItem, CustomPrimaryDrawerItem.ViewHolder> {
    private ColorHolder background;

    /**
     * Passed to every view holder this item creates, so all its rows share one callback target.
     */
    OnMenuItemClickedListener listener;

    public CustomPrimaryDrawerItem(OnMenuItemClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Runs each time a holder shows this item; each style set in one selection branch is reset in
     * the other, since holders are reused between rows.
     */
    @Override
    public void bindView(ViewHolder holder, List list) {
        super.bindView(holder, list);

        Context ctx = holder.itemView.getContext();

        //set the id from the hashCode of this object
        holder.itemView.setId(hashCode());

        //set selected
        holder.itemView.setSelected(isSelected());

        //set enabled
        holder.itemView.setEnabled(isEnabled());

        //set the text for the name
        holder.name.setText(getName().getText());

        //the firebase id of the route is stored in the tag
        holder.firebaseId = (String) getTag();

        //set the typeface
        if (getTypeface() != null) {
            // The typeface goes to name and description alike, only when one was set; otherwise
            // the layout's typeface stays.
            holder.name.setTypeface(getTypeface());
            holder.description.setTypeface(getTypeface());
        }

        ImageHolder.decideIcon(getIcon(), ctx, Color.parseColor("#000000"), false, 1);

        // Selected: the icon gets a blue SRC_ATOP tint at full opacity, the name turns blue, and
        // the row gets a light grey background.
        if (isSelected()) {
            holder.icon.setImageResource(R.drawable.ic_directions_black_48dp);
            holder.icon.setColorFilter(new PorterDuffColorFilter(ctx.getResources().getColor(R.color.circuit_blue), PorterDuff.Mode.SRC_ATOP));
            holder.icon.setAlpha(1f);

            holder.name.setTextColor(ctx.getResources().getColor(R.color.circuit_blue));

            holder.view.setBackgroundColor(ctx.getResources().getColor(R.color.md_grey_100));
            holder.name.setAlpha(1f);
        } else {
            // Unselected: tint and background are cleared and icon and name are dimmed to 0.54 and
            // 0.87 alpha, undoing the selected styling on a reused holder.
            holder.icon.setImageResource(R.drawable.ic_directions_black_48dp);
            holder.icon.setColorFilter(null);
            holder.icon.setAlpha(0.54f);

            holder.name.setTextColor(ctx.getResources().getColor(R.color.md_black_1000));

            holder.view.setBackground(null);
            holder.name.setAlpha(0.87f);
        }

    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.material_drawer_item_custom_primary;
    }

    /**
     * Returned as this item's type; items reporting different types get separate view holders.
     */
    @Override
    public int getType() {
        return R.id.material_drawer_menu;
    }

    /**
     * Hands the item's listener to each new holder.
     */
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v, listener);
    }

    /**
     * Holds the row's views plus the route id written by bindView, which the popup callback reads.
     */
    public static class ViewHolder extends AbstractBadgeableDrawerItem.ViewHolder {
        protected View view;
        OnMenuItemClickedListener listener;
        protected ImageView icon, menu;
        protected TextView name;
        protected TextView description;
        protected View menuAnchor;
        /**
         * Set by the outer bindView on every bind; null before the first bind or when the tag is
         * null.
         */
        private String firebaseId;

        public ViewHolder(View view, OnMenuItemClickedListener listener) {
            super(view);
            this.listener = listener;

            this.view = view;
            icon = (ImageView) view.findViewById(R.id.material_drawer_icon);
            name = (TextView) view.findViewById(R.id.material_drawer_name);
            description = (TextView) view.findViewById(R.id.material_drawer_description);
            menu = (ImageView) view.findViewById(R.id.material_drawer_menu);
            menuAnchor = view.findViewById(R.id.material_drawer_menu_anchor);

            // A new popup is built and inflated on every tap, anchored to the anchor view with
            // right and top gravity.
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu optionsMenu = new PopupMenu(itemView.getContext(), menuAnchor, Gravity.RIGHT | Gravity.TOP, android.R.attr.popupMenuStyle, R.style.AppTheme);
                    optionsMenu.inflate(R.menu.route_menu);
                    optionsMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            // Ids not matched here are ignored; each case passes the id from the
                            // holder's latest bind, and returning false leaves the click
                            // unconsumed.
                            switch (item.getItemId()) {
                                case R.id.menu_rename_route:
                                    listener.onRename(firebaseId);
                                    break;
                                case R.id.menu_delete_route:
                                    listener.onDelete(firebaseId);
                                    break;
                                case R.id.menu_duplicate_route:
                                    listener.onDuplicate(firebaseId);
                                    break;
                            }

                            return false;
                        }
                    });

                    optionsMenu.show();
                }
            });
        }
    }

    public interface OnMenuItemClickedListener {
        public void onDelete(String firebaseId);

        public void onDuplicate(String firebaseId);

        public void onRename(String firebaseId);
    }
}
