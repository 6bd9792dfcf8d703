// Stand-in for Google Play services' Api: a type only, handed to GoogleApiClient.Builder.addApi.
package com.google.android.gms.common.api;

public class Api {
}
