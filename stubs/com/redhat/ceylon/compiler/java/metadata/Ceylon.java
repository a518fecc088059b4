// Stand-in for the runtime of the language that generated src/main/java: only what this library uses.
package com.redhat.ceylon.compiler.java.metadata;

public @interface Ceylon {
    int major();

    int minor();
}
