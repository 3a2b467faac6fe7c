/*
 * Last page of the import wizard, shown after all mapping pages; its done button calls
 * onFinishedMapping on the listener set by the adapter, which must be in place before the tap.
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

public class ImportViewPagerOutroFragment extends Fragment {

    ImportViewPagerAdapter.OnInteractionListener listener;

    TextView titleTextView;
    TextView descriptionTextView;
    TextView description2TextView;
    CardView doneButton;
    TextView doneText;

    public ImportViewPagerAdapter.OnInteractionListener getListener() {
        return listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Looks up views by the import_intro_fragment ids inside its own outro layout, so that
        // layout must keep those ids.
        View contentView = inflater.inflate(R.layout.import_view_pager_outro_fragment,container,false);
        doneButton = contentView.findViewById(R.id.import_intro_fragment_continue);
        doneText = contentView.findViewById(R.id.import_intro_fragment_continue_text);
        titleTextView = contentView.findViewById(R.id.import_intro_fragment_title);
        descriptionTextView = contentView.findViewById(R.id.import_intro_fragment_description);
        description2TextView = contentView.findViewById(R.id.import_intro_fragment_description_2);

        // The title and done label use the bold face, both description lines the medium face.
        titleTextView.setTypeface(TypefaceProvider.getTypeFace(getContext(),"Roboto-Bold"));
        descriptionTextView.setTypeface(TypefaceProvider.getTypeFace(getContext(),"Roboto-Medium"));
        description2TextView.setTypeface(TypefaceProvider.getTypeFace(getContext(),"Roboto-Medium"));
        doneText.setTypeface(TypefaceProvider.getTypeFace(getContext(),"Roboto-Bold"));


        // The handler sits on the card, so tapping anywhere on the button finishes mapping.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFinishedMapping();
            }
        });

        return contentView;
    }

    public void setListener(ImportViewPagerAdapter.OnInteractionListener listener) {
        this.listener = listener;
    }
}
