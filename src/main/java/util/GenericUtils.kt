package util

import java.lang.reflect.ParameterizedType

object GenericUtils {
    /**
     * The class given as the first type argument to the generic superclass of obj's class (or of
     * the nearest ancestor that gives one), e.g. the view model class of a screen.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getClass(obj: Any): Class<T> {
        var clazz: Class<*> = obj.javaClass
        while (true) {
            val argument = (clazz.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
            if (argument is Class<*>) {
                return argument as Class<T>
            }
            clazz = clazz.superclass
        }
    }
}
