// Stand-in for the Facebook SDK's AccessToken: the token of one sign-in, known by its identity.
package com.facebook;

public class AccessToken {
}
