/*
 * Checks that the application Robolectric builds from the manifest has already set up its
 * instance, its MMKV store, wxApi and the default refresh header and footer before any test code
 * runs.
 */
package com.elvatix.eggluckybag

import android.app.Activity
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Android starts MyApplication from the manifest; its onCreate sets up what every screen uses. */
@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun onCreateInitialisesTheAppWideServices() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, MyApplication.instance)
        // A value written through MMKVUtils must be readable through MyApplication.mmkv, so both
        // go to the same store.
        MMKVUtils.putString("protocol", "ok")
        assertEquals("ok", MyApplication.mmkv.getString("protocol"))
        assertNotNull(MyApplication.wxApi)
        val refresh = SmartRefreshLayout(app)
        // The header and footer are checked only after the layout is attached to a running
        // activity's window.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(refresh)
        assertTrue(refresh.refreshHeader is ClassicsHeader)
        assertTrue(refresh.refreshFooter is ClassicsFooter)
    }
}
