// Stand-in for the runtime of the language that generated src/main/java: only what this library uses.
package com.redhat.ceylon.compiler.java.runtime.model;

public final class TypeDescriptor {

    private final Class<?> klass;

    private TypeDescriptor(Class<?> klass) {
        this.klass = klass;
    }

    public static TypeDescriptor klass(Class<?> klass) {
        return new TypeDescriptor(klass);
    }
}
