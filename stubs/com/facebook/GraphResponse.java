// Stand-in for the Facebook SDK's GraphResponse: the answer's JSON goes to the callback itself.
package com.facebook;

public class GraphResponse {
}
