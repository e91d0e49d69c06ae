package androidx.recyclerview.widget;

/** Joins androidx.recyclerview.widget.LinearSnapHelper (a = attachToRecyclerView). */
public class a0_2 extends LinearSnapHelper {
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
