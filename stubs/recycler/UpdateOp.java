// Stand-in for the RecyclerView library's adapter update operation (AdapterHelper.UpdateOp).
package recycler;

public class UpdateOp {
    public final int cmd;
    public final int positionStart;
    public final int itemCount;

    public UpdateOp(int cmd, int positionStart, int itemCount) {
        this.cmd = cmd;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
