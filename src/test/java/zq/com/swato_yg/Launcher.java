package zq.com.swato_yg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zq.common.other.ZQAppControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does (MyApplication from the manifest, then the launcher activity),
 * runs it past the welcome image, prints what the main screen shows and saves a screenshot to
 * target/screenshot.png. Run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        // A returning user: the first-run guide was seen before.
        ZQAppControl.setFirstGuide(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.runFor(3500);

        LinearLayout menu = main.findViewById(R.id.layout_bottom_menu);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < menu.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) menu.getChildAt(i);
            labels.append(((TextView) item.getChildAt(1)).getText()).append(item.isSelected() ? "* " : " ");
        }
        View home = main.getFragmentManager().findFragmentByTag(MainActivity.HOME).getView();
        System.out.println("bottom menu (* current): " + labels);
        System.out.println("home tab loads: " + TestSupport.lastUrl(
                ((com.zq.controls.pullrefreshview.PullToRefreshWebView) home.findViewById(R.id.layout_webview)).getRefreshableView()));

        View root = main.getWindow().getDecorView();
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }
}
