/*
 * Builds a row's notes text from the columns chosen as notes.
 */
package com.eltavo.route_optimiser.import_export;

public class ImportUtils {


    /**
     * Joins the values at the notes indices with newlines, skipping null, empty and the literal
     * text "null", then drops the final newline. With notes {2, 5}, data[2] "Gate code" and
     * data[5] "" it returns "Gate code". Each index must be below data.length.
     */
    public static  String getNotesFromDataBuilder(String[]data, ImportBuilder builder){
        if (builder.getNotes() != null && builder.getNotes().length != 0 && data != null && data.length != 0) {
            int[] notes = builder.getNotes();
            String notesString = "";
            for (int i = 0; i < notes.length; i++) {
                String note = data[notes[i]];
                if (note != null && !note.isEmpty() && !note.equals("null"))
                    notesString += (note + "\n");
            }
            if (notesString.length() > 0)
                notesString = notesString.substring(0, notesString.length() - 1);

            return notesString;
        }
        return "";
    }

}
