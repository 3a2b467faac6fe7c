package ui.edit.binding;

import android.view.View;

/**
 * Click listener that passes a fixed position to its callback.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    /**
     * Fixed at construction, so if the item later moves, the callback still gets this old value.
     */
    public final int position;

    /**
     * Receives the position of the clicked item.
     */
    public interface ClickCallback {
        void onItemClicked(int position);
    }

    public ClickListener(ClickCallback clickCallback,
                         int position) {
        this.callback = clickCallback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
            // callback is not checked for null, so a listener built with null throws on click.
            callback.onItemClicked(position);
    }
}
