package com.dravovel.mobileirdc.app.utils.authentication

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdCardValidatorTest {
    @Test
    fun aValidNumberComesBackAndEachFaultIsNamed() {
        assertEquals("11010519491231002X", IdCardValidator.validate_effective("11010519491231002X"))
        assertEquals("身份证号码长度应该为18位", IdCardValidator.validate_effective("1101051949123100"))
        assertEquals("身份证生日无效", IdCardValidator.validate_effective("11010519491331002X"))
        assertEquals("身份证无效，不是合法的身份证号码", IdCardValidator.validate_effective("110105194912310021"))
    }
}
