/*
 * Declares a class with no members.
 */
package com.lambda.library.jsbridgex.bridge;

public class BridgeUtil {
}
