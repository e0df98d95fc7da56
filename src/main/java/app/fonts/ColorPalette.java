/*
 * Builds a fixed list of colour ints and shows them as a grid of equal square cells, one per
 * colour. createColorGrid calls buildColorList once and the adapter reads that same list by
 * position, so list order is grid order. The first entry is special: it is the int 0, and its cell
 * shows a drawable instead of a fill. The static columnWidth sets both the grid column width and
 * each cell's size.
 */
package app.fonts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.prodatadoctor.CoolTextStyles.R;

import java.util.ArrayList;

public class ColorPalette {
    /**
     * Shared by createColorGrid and every getView call, so changing it affects grids built or
     * rebound afterwards.
     */
    static int columnWidth = 80;

    public static int hsvToColor(float hue, float saturation, float value) {
        // Alpha is fixed at 255, so every colour produced here is fully opaque.
        return Color.HSVToColor(255, new float[]{hue, saturation, value});
    }

    public static ArrayList<Integer> buildColorList() {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Integer.valueOf(0));
        // This loop runs twice, for i = 0 and i = 255, then stops when i reaches 510.
        int i = 0;
        while (true) {
            float f = (float) i;
            if (f > 255.0f) {
                break;
            }
            colors.add(Integer.valueOf(hsvToColor(0.0f, 0.0f, f)));
            i += 255;
        }
        // Hues 0 to 360 in steps of 20 give 19 values, so the three hue loops add 19 full colours
        // here, then 57 tints and 38 shades below, making 117 entries before the grey ramp.
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(Integer.valueOf(hsvToColor((float) hue, 1.0f, 1.0f)));
        }
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(Integer.valueOf(hsvToColor((float) hue, 0.25f, 1.0f)));
            colors.add(Integer.valueOf(hsvToColor((float) hue, 0.5f, 1.0f)));
            colors.add(Integer.valueOf(hsvToColor((float) hue, 0.75f, 1.0f)));
        }
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(Integer.valueOf(hsvToColor((float) hue, 1.0f, 0.5f)));
            colors.add(Integer.valueOf(hsvToColor((float) hue, 1.0f, 0.75f)));
        }
        float value = 0.0f;
        // Adds greys from black upward in 0.1 steps while the float total stays at or below 1.0.
        while (value <= 1.0f) {
            colors.add(Integer.valueOf(hsvToColor(0.0f, 0.0f, value)));
            value += 0.1f;
        }
        return colors;
    }

    public static View createColorGrid(Context context) {
        final GridView gridView = new GridView(context);
        // Six fixed columns are spaced 5 px apart.
        gridView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView.setColumnWidth(columnWidth);
        gridView.setNumColumns(6);
        gridView.setHorizontalSpacing(5);
        gridView.setVerticalSpacing(5);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setBackgroundColor(Color.TRANSPARENT);
        gridView.setPadding(45, 45, 45, 45);
        gridView.setGravity(Gravity.CENTER);
        final ArrayList<Integer> colors = buildColorList();
        gridView.setAdapter(new ArrayAdapter<Integer>(context, android.R.layout.simple_list_item_1, colors) {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                int intValue = colors.get(position);
                if (position == 0) {
                    textView.setBackgroundResource(R.drawable.no_shadow);
                } else {
                    textView.setBackgroundColor(intValue);
                }
                textView.setText("");
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) textView.getLayoutParams();
                layoutParams.height = ColorPalette.columnWidth;
                layoutParams.width = ColorPalette.columnWidth;
                textView.setLayoutParams(layoutParams);
                textView.requestLayout();
                return textView;
            }
        });
        return gridView;
    }
}
