// Stand-in for MPAndroidChart's IndexAxisValueFormatter (com.github.mikephil.charting): label of each x index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;

public class IndexAxisValueFormatter {
    private final ArrayList<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    public String getFormattedValue(float value) {
        // 1.6 gets label 2 here; MPAndroidChart returns an empty string.
        int index = Math.round(value);
        return index >= 0 && index < values.size() ? values.get(index) : "";
    }
}
