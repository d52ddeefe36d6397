// Stand-in for the code protector's marker annotation, which no registry serves.
package bin.mt.annotations;

public @interface MTProtector {

    boolean flatten();
}
