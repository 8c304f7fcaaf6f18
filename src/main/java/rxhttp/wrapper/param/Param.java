package rxhttp.wrapper.param;

/**
 * A request's parameters; P is the concrete type, so setters can chain.
 */
public interface Param<P extends Param<P>> {

    /**
     * Whether RxHttpPlugins' onParamAssembly hook runs on this param.
     */
    boolean isAssemblyEnabled();
}
