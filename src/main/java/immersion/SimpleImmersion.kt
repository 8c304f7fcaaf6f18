package immersion

import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.gyf.immersionbar.components.SimpleImmersionProxy

/** ImmersionBar's fragment owner and proxy, under the names the fragments use. */
typealias SimpleImmersion = SimpleImmersionOwner

typealias ImmersionProxy = SimpleImmersionProxy
