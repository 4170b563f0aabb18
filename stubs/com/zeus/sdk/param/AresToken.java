// Stand-in for the platform's sign-in token. The stand-in signs nobody in, so it carries nothing.
package com.zeus.sdk.param;

public class AresToken {
}
