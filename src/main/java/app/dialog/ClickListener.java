/*
 * Serves two kinds of click with one listener, chosen by kind. Kind 0 treats the target as a
 * SheetDialog and the payload as an item binding: it reports the item's index to the dialog's
 * callback, then dismisses the dialog. Any other kind treats the target as a SearchResultAdapter
 * and the payload as an article result row, and passes both with the clicked view to the adapter's
 * view holder. A target or payload that does not match its kind fails with a cast exception at
 * click time.
 */
package app.dialog;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ImageTextsBinding;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.helpcenter.search.SearchResultAdapter;

import functions.Function1;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final SheetDialog dialog = (SheetDialog) this.target;
                final ViewDataBinding itemLayout = (ImageTextsBinding) this.payload;
                // A missing callback only skips the report; the dialog is still dismissed.
                final Function1 onItemSelected = dialog.onItemSelected;
                if (onItemSelected != null) {
                    // Reports the position of the clicked item inside the sheet's item container
                    onItemSelected.invoke(dialog.binding.itemsContainer.indexOfChild(itemLayout.getRoot()));
                }
                dialog.dismiss();
                break;
            }
            // Every nonzero kind takes this branch.
            default: {
                final SearchResultAdapter adapter = (SearchResultAdapter) this.target;
                final ArticleSearchResultRow.ArticleResultRow articleResultRow = (ArticleSearchResultRow.ArticleResultRow) this.payload;
                SearchResultAdapter.SearchResultViewHolder.a(adapter, articleResultRow, view);
                break;
            }
        }
    }
}
