/*
 * Calls the Genius API from ApiManager against the default stub server. It checks the parsed
 * menus, one paged and one whole menu detail, and the 404 status for an unknown menu.
 */
package com.cs.bd.wallpaper.network

import com.cs.bd.testing.GeniusServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeniusApiTest {
    @get:Rule
    val server = GeniusServerRule()

    @Test
    fun menusAndPagedMenuDetailParseThroughTheirAdapters() = runBlocking {
        val api = ApiManager.getGeniusApi()
        val menus = api.getMenus().body()!!
        assertEquals(listOf(5L, 6L), menus.map { it.id })
        assertEquals("#ED579F", menus[0].color)
        // A menu without a description parses to null, while the second menu carries its text.
        assertNull(menus[0].description)
        assertEquals("可爱动物", menus[1].description)

        // Five elements at two per page give three pages. This page holds entries 502 and 503, and
        // has_next is true.
        val page = api.getMenuDetail("5", pageIndex = 2, pageSize = 2).body()!!
        assertEquals(listOf(502L, 503L), page.content.map { it.id })
        assertEquals(5, page.total_elements)
        assertEquals(3, page.total_pages)
        assertTrue(page.has_next)
        // Image urls come back pointing at the stub server's images folder.
        assertTrue(page.content[0].origin_image.startsWith(server.baseUrl + "images/"))

        // Without paging arguments all three entries of menu 6 arrive in one page, with has_next
        // false.
        val whole = api.getMenuDetail("6").body()!!
        assertEquals(3, whole.content.size)
        assertFalse(whole.has_next)
        // Only the status code is checked, since an error response has no parsed body.
        assertEquals(404, api.getMenuDetail("7").code())
    }
}
