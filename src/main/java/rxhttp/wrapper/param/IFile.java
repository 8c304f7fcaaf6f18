/*
 * Declares a parameter type that accepts file items; addFile returns the concrete type P, so calls
 * can chain.
 */
package rxhttp.wrapper.param;

import items.ParamItem;

public interface IFile<P extends Param<P>> {

    P addFile(ParamItem item);
}
