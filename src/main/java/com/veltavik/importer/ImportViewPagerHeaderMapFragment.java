/*
 * Shows one mapping step of the import: a title and one row per header option, each with an
 * example built from the first three CSV rows. The rows are radio rows when singleSelect is set
 * and checkbox rows otherwise, and getSelectedIndex or getCheckedIndices reads the choice back by
 * the row's position, which equals the option's position in options. headerText, rows, options and
 * singleSelect must be set before the view is created; setRetainInstance keeps these unsaved
 * fields across configuration changes.
 */
package com.veltavik.importer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.import_export.Header;

import app.importer.CheckboxOptionView;
import app.importer.OptionClickListener;
import app.importer.RadioOptionView;

import java.util.ArrayList;
import java.util.List;

import app.ui.ClickHandler;
import app.ui.DialogClickListener;
import app.ui.ImportClickListener;

public class ImportViewPagerHeaderMapFragment extends Fragment {

    public ImportPagerAdapter.PagerListener listener;
    /**
     * Kept so a title set before the view exists is applied in onCreateView.
     */
    public String headerText;
    /**
     * Parsed CSV rows, one String array per row; must be non-null before onCreateView, since
     * buildPreview reads its size.
     */
    public List<String[]> rows;
    /**
     * Option i is previewed with column i of the rows, so the option order must match the column
     * order.
     */
    public Header[] options;
    /**
     * Chooses radio rows and a skip control when true, checkbox rows and a next control when
     * false.
     */
    public boolean singleSelect;
    public TextView titleView;
    public LinearLayout optionContainer;

    /**
     * Joins the non-null values of column index from the first three rows with ", ", e.g. rows
     * ["a","x"], ["b","y"] and index 1 give "x, y". A row too short for the index throws, is
     * logged and skipped; when no value is found the result is null.
     */
    public final String buildPreview(int index) {
        // At most three rows are previewed; fewer rows give fewer examples and zero rows give
        // null.
        int sliceEnd = Math.min(3, rows.size());
        String exampleText = "";

        for (int i = 0; i < sliceEnd; i++) {
            try {
                String cell = rows.get(i)[index];
                if (cell != null) {
                    exampleText += cell + ", ";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (exampleText.length() > 0) {
            // Drops the final ", " left by the loop, so "x, y, " becomes "x, y".
            exampleText = exampleText.substring(0, exampleText.length() - 2);
        } else {
            exampleText = null;
        }

        return exampleText;
    }

    /**
     * Returns the position of the first checked radio row, or -1 when none is checked; the cast
     * throws if the page was built with checkbox rows.
     */
    public final int getSelectedIndex() {
        for (int i = 0; i < optionContainer.getChildCount(); i++) {
            RadioOptionView opt = (RadioOptionView) optionContainer.getChildAt(i);
            if (opt.checked) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the positions of the checked checkbox rows in ascending order, empty when none is
     * checked; the cast throws on a page built with radio rows.
     */
    public final int[] getCheckedIndices() {
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < optionContainer.getChildCount(); i++) {
            CheckboxOptionView opt = (CheckboxOptionView) optionContainer.getChildAt(i);
            if (opt.checked) {
                checked.add(i);
            }
        }
        // Copies the boxed list into a plain int array, as callers take int[].
        int[] checkedArr = new int[checked.size()];
        for (int i = 0; i < checked.size(); i++) {
            checkedArr[i] = checked.get(i);
        }

        return checkedArr;
    }

    /**
     * Safe to call before or after the view exists: the text is stored and also shown immediately
     * once titleView is set.
     */
    public final void setHeaderText(String value) {
        this.headerText = value;
        if (titleView != null) {
            titleView.setText(value);
        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance across configuration changes so rows, options and the other fields,
        // which are not saved to the Bundle, are not lost.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.import_view_pager_header_map_fragment, container, false);
        titleView = root.findViewById(R.id.import_header_map_fragment_title);
        optionContainer = root.findViewById(R.id.import_header_map_fragment_option_container);

        TextView skipView = root.findViewById(R.id.import_header_map_fragment_skip);
        ImageView back = root.findViewById(R.id.import_header_map_fragment_back);

        // When singleSelect is true, radio rows are built, so getSelectedIndex applies; otherwise
        // checkbox rows and getCheckedIndices apply.
        if (singleSelect) {
            // Rows are added in options order, so a row's position in optionContainer is the index
            // later returned by getSelectedIndex.
            for (int i = 0; i < options.length; i++) {
                RadioOptionView opt = new RadioOptionView(getContext());
                OptionClickListener optionClickListener = new OptionClickListener(this, opt, 0);
                opt.setOnClickListener(optionClickListener);
                String title = options[i].getLabel();
                opt.title = title;
                // The title is stored on the row either way; the text view is set only when it
                // already exists.
                if (opt.titleView != null) {
                    opt.titleView.setText(title);
                }
                // Example values come from column i, matching option i.
                String example = buildPreview(i);
                opt.example = example;
                if (opt.exampleView != null) {
                    opt.exampleView.setText(example);
                }
                optionContainer.addView(opt);
            }
        } else {
            // Same row building as the radio branch, but checkbox rows get no click listener here.
            for (int i = 0; i < options.length; i++) {
                CheckboxOptionView opt = new CheckboxOptionView(getContext());
                String title = options[i].getLabel();
                opt.title = title;
                if (opt.titleView != null) {
                    opt.titleView.setText(title);
                }
                String example = buildPreview(i);
                opt.example = example;
                if (opt.exampleView != null) {
                    opt.exampleView.setText(example);
                }
                optionContainer.addView(opt);
            }
        }

        // Applies a title stored by setHeaderText before titleView existed.
        if (headerText != null) {
            titleView.setText(headerText);
        }

        back.setOnClickListener(new ClickHandler(this, 2));

        // Only the non-singleSelect page relabels the skip control as a next button.
        if (singleSelect) {
            // The single-select page keeps the skip control with its own listener, unlike the
            // checkbox page below.
            skipView.setOnClickListener(new DialogClickListener(this, 2));
        } else {
            skipView.setText(R.string.next_button);
            skipView.setOnClickListener(new ImportClickListener(this, 2));
        }

        return root;
    }

}
