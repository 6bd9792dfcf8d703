// Stand-in for FadingActionBar's helper (obfuscated as com.manuelpeinado.fadingactionbar.a_2): a type only.
package com.manuelpeinado.fadingactionbar;

public class a_2 {
}
