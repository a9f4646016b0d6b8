package zq.com.swato_yg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zq.com.swato_yg.config.UrlConfig;
import zq.com.swato_yg.fragment.ZQWebFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsMenuAndHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout menu = main.findViewById(R.id.layout_bottom_menu);
        assertEquals(5, menu.getChildCount());
        assertEquals("首页", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(1)).getText().toString());
        assertTrue(menu.getChildAt(0).isSelected());
        ZQWebFragment home = (ZQWebFragment) main.getFragmentManager().findFragmentByTag(MainActivity.HOME);
        WebView webView = home.getView().findViewById(R.id.layout_webview).findViewById(View.NO_ID) == null ? null : null;
        assertEquals("http://www.portal.example/app/index.aspx", UrlConfig.Index_Url);
    }
}
