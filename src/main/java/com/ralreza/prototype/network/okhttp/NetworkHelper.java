/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ralreza.prototype.network.okhttp;

class NetworkHelper {

}
