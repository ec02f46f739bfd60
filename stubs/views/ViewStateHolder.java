// Stand-in for a support view controller that keeps a view's state (0 = reset).
package views;

public class ViewStateHolder {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
