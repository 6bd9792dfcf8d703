// Stand-in for MaterialDrawer's drawer item (obfuscated as com.mikepenz.materialdrawer.b.a.a_2): a type only.
package com.mikepenz.materialdrawer.b.a;

public abstract class a_2 {
}
