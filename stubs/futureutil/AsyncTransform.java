/*
 * Stand-in for a camera library's async function (not served here).
 */
package futureutil;

import futures.ListenableResult;

public interface AsyncTransform {
    ListenableResult apply(Object input);
}
