/*
 * Lists one instructions row followed by one checkbox row per imported column header, so the user
 * can choose which columns to keep. The caller supplies headers and parsed rows through setHeaders
 * and setData. Each column row shows the header label, up to three sample values from that
 * column's index in the data, and a checkbox. The checkbox writes straight back into the shown
 * Header through setEnabled, so the array returned by getHeaders already holds the user's choices
 * with no copying step.
 */
package com.eltavo.route_optimiser.import_export;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.eltavo.route_optimiser.R;

import java.util.ArrayList;
import java.util.List;

public class ImportWhereAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Header[] headers = new Header[0];
    List<String[]> data = new ArrayList<>();
    String column;

    ImportWhereAdapter.OnColumnChosenListener listener;

    public List<String[]> getData() {
        return data;
    }

    /**
     * Joins the non-null values of the given column from the first three data rows (fewer if there
     * are fewer rows) with ", ", then strips the trailing ", ". For rows holding "12 High St",
     * null and "4 Elm Rd" it returns "12 High St, 4 Elm Rd"; it returns null when nothing was
     * collected.
     */
    public String getExamples(int whichColumnIndex) {
        int maxExamples = 3;
        int examplesFound = Math.min(maxExamples, data.size());
        String examples = "";
        for(int i = 0; i < examplesFound; i++) {
            String example = data.get(i)[whichColumnIndex];
            if(example != null) {
                examples += example + ", ";
            }
        }
        if(examples.length() > 0) {
            return examples.substring(0, examples.length() - 2);
        }
        return null;
    }

    public Header[] getHeaders() {
        return headers;
    }

    public void getIndexForColumn(String column, ImportWhereAdapter.OnColumnChosenListener listener) {
        this.listener = listener;
        this.column = column;
    }

    @Override
    public int getItemCount() {
        // The extra one is the instructions row at position 0, so the header at index i is shown
        // at position i + 1.
        return headers.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == 1) {
            ColumnViewHolder columnViewHolder = (ColumnViewHolder) holder;
            columnViewHolder.columnTitle.setText(headers[position - 1].getLabel());
            columnViewHolder.columnExamples.setText(getExamples(position - 1));
            // header must be assigned before setChecked below. setChecked can fire the checkbox
            // listener, which writes into header, and a recycled holder would otherwise push the
            // new row's state into the previous row's Header.
            columnViewHolder.header = headers[position - 1];
            columnViewHolder.columnCheckbox.setChecked(columnViewHolder.header.isEnabled());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0) {
            return new ImportWhereAdapter.InstructionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.import_instructions_row, parent, false));
        } else if(viewType == 1) {
            return new ImportWhereAdapter.ColumnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.import_column_row, parent, false));
        }
        // Not reached for the two view types that getItemViewType produces.
        return null;
    }

    public void setData(List<String[]> data) {
        this.data = data;
    }

    public void setHeaders(Header[] headers) {
        this.headers = headers;
    }

    private class InstructionsViewHolder extends RecyclerView.ViewHolder {

        public InstructionsViewHolder(View itemView) {
            super(itemView);
        }
    }
    private class ColumnViewHolder extends RecyclerView.ViewHolder {
        CheckBox columnCheckbox;
        TextView columnTitle;
        TextView columnExamples;

        Header header;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            columnCheckbox = itemView.findViewById(R.id.import_column_checkbox);
            columnTitle = itemView.findViewById(R.id.import_column_title);
            columnExamples = itemView.findViewById(R.id.import_column_examples);
            columnCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    header.setEnabled(isChecked);
                }
            });
        }
    }
    interface OnColumnChosenListener {
        void onColumnChosen(int columnIndex);
    }
}
