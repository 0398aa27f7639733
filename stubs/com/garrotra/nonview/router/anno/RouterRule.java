// Stand-in for the URI router library: marks a class with the route URIs it is reached by.
package com.garrotra.nonview.router.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterRule {
    String[] value();
}
