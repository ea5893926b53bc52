/*
 * Builds and starts LoginActivity with Robolectric, then draws its window's decor view into an
 * ARGB_8888 bitmap of the same size and writes that bitmap out as a PNG.
 */
package app.com.miniwallet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.com.miniwallet.activity.LoginActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here (not a test: surefire runs it only when named,
 * mvn test -Dtest=StartApp): the server stand-in starts and the app points at it, as for the
 * tests, then the launcher opens and a picture of its screen is saved to target/launcher.png.
 * Native graphics draw it, which Robolectric has for x86_64 only.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();

        View decor = launcher.getWindow().getDecorView();
        // The decor view has a size only after setup() has laid it out; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
