/*
 * Computes per-item offsets so the columns share the horizontal spacing evenly, each gap between
 * neighbours totals one spacing, and only the first row gets a top margin.
 */
package fonts;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing, given in dp, around the items of a list or grid with spanCount columns.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridSpacingDecoration(Context context, int spanCount, int spacingDp) {
        this.spanCount = spanCount;
        // 8 dp at density 2.0 becomes 16 px.
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with spanCount 3 and spacing 12 px: columns 0, 1 and 2 get left 12, 8, 4 and
        // right 4, 8, 12, so every inner gap is 4 + 8 = 12 and both outer edges are 12.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
