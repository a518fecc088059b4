// Stand-in for the runtime of the language that generated src/main/java: only what this library uses.
package ceylon.language;

public @interface SharedAnnotation$annotation$ {}
