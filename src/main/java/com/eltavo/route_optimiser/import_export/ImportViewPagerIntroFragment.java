/*
 * First page of the import wizard, with a title, a description, a continue button and a cancel
 * link. Both controls only forward to the listener the adapter attaches: continue calls onNext and
 * cancel calls onCancel, so the listener must be set before either is tapped.
 */
package com.eltavo.route_optimiser.import_export;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;

public class ImportViewPagerIntroFragment extends Fragment {

    /**
     * Set by ImportViewPagerAdapter.getItem when the page is created.
     */
    ImportViewPagerAdapter.OnInteractionListener listener;

    TextView titleTextView;
    TextView descriptionTextView;
    CardView nextButton;
    TextView nextText;
    TextView cancelText;

    public ImportViewPagerAdapter.OnInteractionListener getListener() {
        return listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.import_view_pager_intro_fragment,container,false);
        // The continue card and its label are separate views; the click handler goes on the card.
        nextButton = contentView.findViewById(R.id.import_intro_fragment_continue);
        nextText = contentView.findViewById(R.id.import_intro_fragment_continue_text);
        titleTextView = contentView.findViewById(R.id.import_intro_fragment_title);
        descriptionTextView = contentView.findViewById(R.id.import_intro_fragment_description);
        cancelText = contentView.findViewById(R.id.import_intro_fragment_cancel_text);

        titleTextView.setTypeface(TypefaceProvider.getTypeFace(getContext(),"Roboto-Bold"));
        descriptionTextView.setTypeface(TypefaceProvider.getTypeFace(getContext(),"Roboto-Medium"));
        nextText.setTypeface(TypefaceProvider.getTypeFace(getContext(),"Roboto-Bold"));
        cancelText.setTypeface(TypefaceProvider.getTypeFace(getContext(),"Roboto-Bold"));


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNext();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });

        return contentView;
    }

    public void setListener(ImportViewPagerAdapter.OnInteractionListener listener) {
        this.listener = listener;
    }
}
