/*
 * Runs one of three small callbacks on target, selected by taskType. 0 reports g_2.l to an
 * acknowledge handler, and 1 calls b() on the object com.bumptech.glide.b_2.c returns for the
 * image host's context. Every other value sets the compass button's w0 to 1.
 */
package app.shared;

import android.content.Context;

import app.bitmaps.ImageLoaderHost;

import com.android.billingclient.api.g_2;
import com.google.android.libraries.geo.mapcore.internal.ui.CompassButtonView;

public final class SimpleTask implements Runnable {

    public final int taskType;
    public Object target;
    public SimpleTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // target must be a DropdownAction that also implements AcknowledgeHandler, or one
                // of the casts throws ClassCastException.
                DropdownAction object = (DropdownAction)target;
                ((AcknowledgeHandler)object).onResponse(g_2.l);
                return;
            case 1:
                ImageLoaderHost host = (ImageLoaderHost)target;
                final Context context = host.context;
                com.bumptech.glide.b_2.c(context).b();
                return;
            default:
                ((CompassButtonView)target).w0 = 1;
                return;
        }
    }
}
