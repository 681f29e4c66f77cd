// Stand-in for the Millennial Media ad SDK, an ad service that no registry serves: an ad that a
// request listener is told about.
package com.millennialmedia.android;

public interface MMAd {
}
