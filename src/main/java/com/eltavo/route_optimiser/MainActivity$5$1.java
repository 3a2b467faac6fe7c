/*
 * Drawer listener that only records a "Drawer Opened" event through the object from
 * MainActivity.access$200; slide and close events do nothing.
 */
package com.eltavo.route_optimiser;

import android.view.View;

import com.mikepenz.materialdrawer.Drawer;

class MainActivity$5$1 implements Drawer.OnDrawerListener {
    final MainActivity$5 this$1;

    MainActivity$5$1(MainActivity$5 outer) {
        this.this$1 = outer;
    }

    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    public void onDrawerOpened(View drawerView) {
        MainActivity.access$200(this.this$1.this$0).track("Drawer Opened");
    }

    public void onDrawerClosed(View drawerView) {
    }
}
