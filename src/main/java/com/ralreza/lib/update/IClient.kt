/*
 * Declares an empty, deprecated interface with no members.
 */
package com.ralreza.lib.update

@Deprecated(message = "xxxxxxxx")
interface IClient
