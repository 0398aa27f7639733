/*
 * Scope annotation kept at runtime; bindings carrying it exist once per instance of the scoped
 * subcomponent.
 */
package com.ralreza.prototype.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
