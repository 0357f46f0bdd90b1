/*
 * The host's part of README's start command, which runs this class under Robolectric: it starts
 * the stub Genius server, points the app's base-URL setting at it, launches the launcher activity,
 * waits for the catalogue's thumbnails, and writes a screenshot of the window to
 * target/app-start.png.
 */
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import com.cs.bd.qixingbizhi.main.MainActivity
import com.cs.bd.wallpaper.network.ApiManager
import genius.GeniusStubServer
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val server = object : ExternalResource() {
        lateinit var stub: GeniusStubServer

        override fun before() {
            stub = GeniusStubServer()
            System.setProperty(ApiManager.BASE_URL_SETTING, stub.baseUrl())
            println("Genius stub server at " + stub.baseUrl())
        }

        override fun after() = stub.close()
    }

    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(app)

    @Test
    fun start() {
        app.waitUntil(15_000) { app.onAllNodesWithTag("wallpaper_101").fetchSemanticsNodes().isNotEmpty() }
        Thread.sleep(1_000)
        app.waitForIdle()
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of the home page: target/app-start.png")
    }
}
