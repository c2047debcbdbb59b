/*
 * Unchecked exception whose message reports the requested name, every name searched for, and the
 * names actually found, each array printed with Arrays.toString.
 */
package app.lookup;

import java.util.Arrays;

public final class LookupNotFoundException extends RuntimeException {

    public LookupNotFoundException(String name, String[] allNames, String[] variantNames) {
        super("Could not find '" + name + "'. Looked for: "
                        + Arrays.toString(allNames) + ", but only found: "
                        + Arrays.toString(variantNames) + ".");
    }
}
