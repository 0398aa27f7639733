/*
 * Declares an interface with no members.
 */
package com.lambda.library.jsbridgex;

public interface LoadingView {
}
