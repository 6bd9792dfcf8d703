// Stand-in for the support library's back-stack entry under its obfuscated name
// (android.support.v4.app.y): wraps a real FragmentManager.BackStackEntry.
package android.support.v4.app;

public class y {

    private final FragmentManager.BackStackEntry entry;

    public y(FragmentManager.BackStackEntry entry) {
        this.entry = entry;
    }

    /** The name the entry was put on the back stack with. */
    public String a() {
        return entry.getName();
    }
}
