package com.valnobex

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valnobex.initial.LoginActivity
import com.valnobex.standin.TestServer
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): does the host's part and no more. With the REST stand-in running (AppTestRunner), Android's
 * part is played by Robolectric: BaseApplication is created, LoginActivity is launched from the launcher intent, and the screen it shows
 * is written as a PNG (target/start/screen.png) and its visible texts printed. Asserts nothing.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        try {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
            // The launch gets 3000 ms of idle time, so the screen captured is the one it settles
            // on.
            idleFor(3000)
            val root = activity.window.decorView
            // The decor view has a size only after setup() has laid it out. At 360x640 dp and
            // xhdpi (x2), that is 720x1280 px.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // mkdirs() creates target/start first, because opening the output stream fails when
            // the directory is missing.
            val png = File("target/start/screen.png").apply { parentFile.mkdirs() }
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen of ${activity.javaClass.simpleName} written to ${png.absolutePath}")
            println("Visible texts:")
            visibleTexts(root).forEach { println("  $it") }
        } finally {
            stopKoin()
            TestServer.server.stop()
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        // isShown also checks every ancestor, so texts inside a hidden group are skipped.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
