/*
 * Declares Consts, a singleton object with no members.
 */
package com.ralreza.adv.hhz.base

object Consts
