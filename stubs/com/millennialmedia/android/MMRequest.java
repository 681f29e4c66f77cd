// Stand-in for the Millennial Media ad SDK, an ad service that no registry serves: an ad request
// that carries nothing.
package com.millennialmedia.android;

public class MMRequest {
}
