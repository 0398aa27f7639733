/*
 * Empty package-private class with no members, giving the package a type.
 */
package com.ralreza.jsbridge.handlers;

class Placeholder {

}
