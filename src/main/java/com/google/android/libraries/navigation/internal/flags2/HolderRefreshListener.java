/*
 * Adapts a holder to RefreshCallback: onRefresh ignores its package name and refreshes the wrapped
 * holder.
 */
package com.google.android.libraries.navigation.internal.flags2;

/** Refreshes the given holder when called. */
public final class HolderRefreshListener implements RefreshCallback
{
    private BaseFlagHolder holder;

    @Override
    public final void onRefresh(String packageName)
    {
        holder.refresh();
    }

    public HolderRefreshListener(BaseFlagHolder holder)
    {
        this.holder = holder;
    }
}
