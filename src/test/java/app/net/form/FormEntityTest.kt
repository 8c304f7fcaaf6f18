package app.net.form

import org.apache.http.message.BasicNameValuePair
import org.apache.http.util.EntityUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormEntityTest {
    @Test
    fun encodesTheForm() {
        val entity = FormEntity(listOf(BasicNameValuePair("a", "1"), BasicNameValuePair("b", "x y&z")))
        assertEquals("a=1&b=x+y%26z", EntityUtils.toString(entity))
        assertEquals("application/x-www-form-urlencoded; charset=ISO-8859-1", entity.contentType.value)
        assertEquals("n=%E5%90%8D", EntityUtils.toString(FormEntity(listOf(BasicNameValuePair("n", "名")), "UTF-8")))
    }
}
