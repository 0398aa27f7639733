/*
 * An empty marker type with no fields or methods.
 */
package com.ralreza.prototype.mapper;

public class NoContent {
}
