/*
 * One wizard page asking which imported column holds a given field. Before its view is created the
 * caller sets headers, example rows, the title, the listener and whether one or several columns
 * may be chosen; onCreateView then builds one option row per header in header order, so a row's
 * child index equals its column index. getSelectedColumn and getSelectedColumns read the choices
 * back, and selections carry over when the view is rebuilt.
 */
package com.eltavo.route_optimiser.import_export;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;

import java.util.ArrayList;
import java.util.List;

public class ImportViewPagerHeaderMapFragment extends Fragment {

    private List<String[]> examples;
    private Header[]headers;
    private String title;
    private LinearLayout options;

    private TextView titleTextView;
    private ImageView backBtn;
    private TextView skipText;
    private boolean singleChoice;

    CardView nextButton;

    ImportViewPagerAdapter.OnInteractionListener listener;

    /**
     * Marks only the tapped row as selected, then calls the listener's onNext after 250 ms,
     * leaving the checked radio visible briefly before the page changes. The Handler is built on
     * the calling thread, the main thread for a click.
     */
    private void updateOptions(ImportSingleChoiceOption selectedOption){
        for(int i = 0; i < options.getChildCount(); i++){
            ImportSingleChoiceOption singleChoiceOption = (ImportSingleChoiceOption) options.getChildAt(i);
            if(singleChoiceOption.equals(selectedOption))
                singleChoiceOption.setOptionSelected(true);
            else
                singleChoiceOption.setOptionSelected(false);
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onNext();
            }
        },250);
    }


    /**
     * Joins the non-null values in column col from at most the first three example rows with ", ".
     * Rows holding "Main St", null and "High St" give "Main St, High St"; with no rows or only
     * nulls it returns null. Each of those rows must have more than col entries.
     */
    public String getExamples(int col){
        String exampleString = "";

        int size = Math.min(3,examples.size());

        for(int i = 0; i < size;i++){
            String example = examples.get(i)[col];
            if(example != null)
                exampleString += example + ", ";
        }

        if(exampleString.length() > 0)
            return exampleString.substring(0,exampleString.length()-2);
        else
            return null;
    }

    public List<String[]> getExamples() {
        return examples;
    }

    public Header[] getHeaders() {
        return headers;
    }

    public ImportViewPagerAdapter.OnInteractionListener getListener() {
        return listener;
    }

    /**
     * Returns the child index of the first selected row, or -1 when none is selected, as after a
     * skip; valid only in single-choice mode, since every child is cast to the radio row.
     */
    public int getSelectedColumn(){
        for(int i = 0; i < options.getChildCount(); i++){
            ImportSingleChoiceOption singleChoiceOption = (ImportSingleChoiceOption) options.getChildAt(i);
            if(singleChoiceOption.isOptionSelected())
                return i;
        }
        return -1;
    }

    /**
     * Multi-choice counterpart: every selected index in ascending order, or an empty array.
     */
    public int[] getSelectedColumns(){
        ArrayList<Integer>selectedColumns = new ArrayList<>();

        for(int i = 0; i < options.getChildCount(); i++){
            ImportMultiChoiceOption multiChoiceOption = (ImportMultiChoiceOption) options.getChildAt(i);
            if(multiChoiceOption.isOptionSelected())
                selectedColumns.add(i);
        }


        int[] returnArray = new int[selectedColumns.size()];
        for(int i = 0; i < selectedColumns.size(); i++){
            returnArray[i] = selectedColumns.get(i);
        }

        return returnArray;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.import_view_pager_header_map_fragment,container,false);

        titleTextView = contentView.findViewById(R.id.import_header_map_fragment_title);
        // Keeps the previous container, if the view was built before, so each new row can copy the
        // selection of the row at the same index.
        LinearLayout previousOptions = options;
        options = contentView.findViewById(R.id.import_header_map_fragment_option_container);
        skipText = contentView.findViewById(R.id.import_header_map_fragment_skip);
        backBtn = contentView.findViewById(R.id.import_header_map_fragment_back);

        titleTextView.setTypeface(TypefaceProvider.getTypeFace(getContext(),"Roboto-Bold"));
        skipText.setTypeface(TypefaceProvider.getTypeFace(getContext(),"Roboto-Bold"));

        // Single-choice rows route their click to updateOptions; multi-choice rows toggle
        // themselves.
        if(singleChoice){
            for(int i = 0; i < headers.length;i++){
                final ImportSingleChoiceOption option = new ImportSingleChoiceOption(getContext(), i);
                option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateOptions(option);
                    }
                });
                option.setTitle(headers[i].getLabel());
                option.setExamples(getExamples(i));
                if(previousOptions != null && i < previousOptions.getChildCount()
                        && ((ImportSingleChoiceOption) previousOptions.getChildAt(i)).isOptionSelected())
                    option.setOptionSelected(true);
                options.addView(option);
            }
        }else{
            for(int i = 0; i < headers.length;i++){
                ImportMultiChoiceOption option = new ImportMultiChoiceOption(getContext(), i);
                option.setTitle(headers[i].getLabel());
                option.setExamples(getExamples(i));
                if(previousOptions != null && i < previousOptions.getChildCount()
                        && ((ImportMultiChoiceOption) previousOptions.getChildAt(i)).isOptionSelected())
                    option.setOptionSelected(true);
                options.addView(option);
            }
        }

        if(title != null)
            titleTextView.setText(title);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBack();
            }
        });

        // In multi-choice mode this text becomes a Next action that keeps the selections; in
        // single-choice mode it skips by clearing every selection before advancing, so
        // getSelectedColumn then returns -1.
        if(!singleChoice){
            skipText.setText(R.string.next);
            skipText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNext();
                }
            });
        }else
            skipText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(int i = 0; i < options.getChildCount(); i++)
                        ((ImportSingleChoiceOption)options.getChildAt(i)).setOptionSelected(false);
                    listener.onNext();
                }
            });


        return contentView;
    }

    public void setExamples(List<String[]> examples) {
        this.examples = examples;
    }

    public void setHeaders(Header[] headers) {
        this.headers = headers;
    }

    public void setListener(ImportViewPagerAdapter.OnInteractionListener listener) {
        this.listener = listener;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * Updates the title on screen at once when the view already exists; otherwise onCreateView
     * applies it.
     */
    public void setTitle(String title) {
        this.title = title;

        if(titleTextView != null){
            titleTextView.setText(title);
        }
    }
}
