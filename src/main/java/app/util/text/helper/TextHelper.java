/*
 * Static helpers that append to a builder the caller owns and then return or show the result;
 * every call mutates that builder.
 */
package app.util.text.helper;

import android.widget.TextView;

import app.tarot.adapter.StartItem;

import java.util.List;

/**
 * Small string and list helpers shared by the screens that build asset paths, labels and star
 * rows.
 */
public class TextHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    // Appends the folder and the file name, e.g. "en" and "/card_list.json".
    public static String buildPath(StringBuilder builder, String folder, String file) {
        return builder.append(folder).append(file).toString();
    }

    // Appends the card number and the extension to a folder path, e.g. ".../card/2/" 7 ".png".
    public static String buildImagePath(StringBuilder builder, int number, String extension) {
        return builder.append(number).append(extension).toString();
    }

    // Adds one star to the row and returns the next loop index.
    public static int addCardsFrom(List<StartItem> items, int index, int step) {
        items.add(new StartItem());
        return index + step;
    }

    // Shows the label followed by the text.
    public static void setLabel(StringBuilder label, String text, TextView view) {
        // The label builder keeps what it appended, so reusing "Keywords:" for "a" and then "b"
        // shows "Keywords:a" and then "Keywords:ab".
        view.setText(label.append(text).toString());
    }
}
