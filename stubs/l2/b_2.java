/* Stand-in for an obfuscated WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's WorkConstraintsCallback: e all constraints not met, f all constraints met. */
package l2;

import java.util.List;

public interface b_2 {
    void e(List ids);

    void f(List ids);
}
