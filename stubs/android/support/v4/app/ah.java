// Stand-in for the support library's FragmentPagerAdapter under its obfuscated name
// (android.support.v4.app.ah): the real FragmentPagerAdapter does the work.
package android.support.v4.app;

public abstract class ah extends FragmentPagerAdapter {

    public ah(FragmentManager fm) {
        super(fm);
    }
}
