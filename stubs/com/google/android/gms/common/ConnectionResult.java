// Stand-in for Google Play services' ConnectionResult: a type only.
package com.google.android.gms.common;

public class ConnectionResult {
}
